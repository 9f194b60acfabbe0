/*
 * Exercises the app's Room DAOs on SQLite. Six tests use a fresh in-memory AppDatabase each. Three
 * go through AppHost, either through AppDatabaseFactory, whose database comes seeded with news and
 * can be reached from a version-2 file by migration, or through the process-wide AppDatabase.get.
 * Each test inserts rows, reads them back in the order its query returns, then updates and deletes
 * them, checking counts and constraint failures.
 */
package com.ixvodor.browser.database

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.ixvodor.base.service.FileType
import com.ixvodor.browser.database.entity.BookmarksEntity
import com.ixvodor.browser.database.entity.FileConversionEntity
import com.ixvodor.browser.database.entity.HistoryEntity
import com.ixvodor.browser.database.entity.NewsEntity
import com.ixvodor.browser.database.entity.NotificationCleanerEntity
import com.ixvodor.browser.database.entity.SearchHistoryEntity
import com.ixvodor.browser.database.entity.TabHistoryEntity
import com.ixvodor.browser.database.entity.VideoEntity
import com.ixvodor.browser.home.data.entity.ThumbImage
import com.przeglax.browser.AppHost
import factory.AppDatabaseFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DAO calls of the app's jobs, through the real AppDatabase_Impl on SQLite. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // A new in-memory database for each test, closed after it. Main-thread queries are allowed
        // because some DAO calls below run straight on the test thread.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun factoryDatabaseSeedsNewsOnceAndReplaceIsOneTransaction() = runBlocking(Dispatchers.IO) {
        AppHost.runInitializers()
        // Opens the database through the app's factory, as the app itself does.
        val fileDb = AppDatabaseFactory.INSTANCE.invoke()
        val news = fileDb.newsDao()
        val seeded = news.queryAllNews()!!
        // The factory's database starts with ten seeded news rows.
        assertEquals(10, seeded.size)
        assertEquals("Galvanization Options in Mexico Are Probably Cheaper Than You Think", seeded.first().title)
        // replace swaps out all rows. imageUrl comes from the ThumbImage's "img" and is null for
        // the row without images.
        news.replace(listOf(NewsEntity(title = "a", thumbImage = listOf(ThumbImage(1, 1, "img"))), NewsEntity(title = "b")))
        assertEquals(listOf("img" to "a", null to "b"), news.queryAllNews()!!.map { it.imageUrl to it.title })
        // a failing insert (same id twice) rolls the delete back too
        assertTrue(runCatching { news.replace(listOf(NewsEntity(id = 9), NewsEntity(id = 9))) }.exceptionOrNull() is SQLiteConstraintException)
        // Both "a" and "b" from the earlier replace remain after the failed call.
        assertEquals(2, news.queryAllNews()!!.size)
        fileDb.close()
    }

    @Test
    fun bookmarksThroughAppDbNewestFirstUpdatedAndRemoved() = runBlocking(Dispatchers.IO) {
        AppHost.runInitializers()
        val dao = AppDatabase.get.bookmarksDao()
        dao.deleteAll() // the process-wide database may hold an earlier test's rows
        // Rows written through this wrapper are read back through the DAO below, so both reach the
        // same table.
        val marks = AppDb.get.bookmarks()
        marks.insertEntity(BookmarksEntity(url = "u1", urlTitle = "t1", type = "web", createTime = 1))
        marks.insertEntity(BookmarksEntity(url = "u2", urlTitle = "t2", type = "web", createTime = 2))
        // Newest createTime comes first.
        assertEquals(listOf("u2", "u1"), marks.getEntityByDESCAsFlow().first().map { it.url })
        // This rewrites the u1 row, whose createTime is 1, as u3/t3, as the checks below show.
        marks.updateEntity(BookmarksEntity(url = "u3", urlTitle = "t3", type = "web", createTime = 1))
        marks.removeByUrls(listOf(BookmarksEntity(url = "u2", urlTitle = "t2", type = "web")))
        assertEquals(listOf("u3" to "t3"), marks.getEntityByDESCAsFlow().first().map { it.url to it.urlTitle })
        // The row keeps createTime 1 through the update.
        assertEquals(1L, dao.findBookmarksByUrlAndTitle("u3", "t3")!!.createTime)
        assertEquals(1, dao.queryCount())
        dao.deleteAll()
        assertEquals(0, dao.queryCount())
    }

    @Test
    fun searchHistoryReplacesByKeywordsAndKeepsTheNewest16() = runBlocking {
        val dao = db.searchHistoryDao()
        (1..17).forEach { dao.insert(SearchHistoryEntity("k$it", it.toLong())) }
        dao.insert(SearchHistoryEntity("k1", 100))
        val all = dao.queryAll()!!
        assertEquals(16, all.size)
        assertEquals(listOf("k1", "k17"), all.take(2).map { it.keywords })
        // Matches keywords containing "1", newest first: k1, then k17 down to k10, which is 9
        // rows. k2 to k9 do not match.
        assertEquals(listOf("k1", "k17", "k16", "k15", "k14", "k13", "k12", "k11", "k10"), dao.queryByWords("1")!!.map { it.keywords })
        // The delete matches on the keyword; the 0 time plays no part.
        dao.delete(SearchHistoryEntity("k1", 0))
        assertEquals("k17", dao.queryByWords("1")!!.first().keywords)
        dao.deleteAll()
        assertEquals(0, dao.queryAll()!!.size)
    }

    @Test
    fun tabsAreKeptApartByPrivateMode() = runBlocking {
        val dao = db.tabHistoryDao()
        // insert returns the new row id, which is used for the update and the deletes below.
        val first = dao.insert(TabHistoryEntity(url = "a", snapshotPath = "s", createTime = 1)).toInt()
        dao.insert(TabHistoryEntity(url = "b", privateMode = true, snapshotPath = "s"))
        // The flow lists only tabs that are not private.
        assertEquals(listOf("a"), dao.queryAll().first().map { it.url })
        // queryFirst(true) reads from the private tabs.
        assertEquals("b", dao.queryFirst(true)!!.url)
        dao.update(TabHistoryEntity(first, "c", false, "p", 5))
        assertEquals("p", dao.findTabById(first)!!.snapshotPath)
        // Only private tabs are removed, so one row is left.
        dao.deleteAll(true)
        assertEquals(1, dao.queryCount())
        dao.deleteById(first)
        // With the last tab deleted, queryFirst returns null.
        assertNull(dao.queryFirst())
    }

    @Test
    fun webHistoryHasOneRowPerUrl() = runBlocking {
        val dao = db.webHistoryDao()
        dao.insert(HistoryEntity("u", type = "web"))
        // url is the key, so a second insert with the same url throws instead of replacing.
        assertTrue(runCatching { dao.insert(HistoryEntity("u", type = "x")) }.exceptionOrNull() is SQLiteConstraintException)
        // The update changes the type of the existing row in place.
        dao.updateHistory(HistoryEntity("u", type = "x"))
        assertEquals("x", dao.findHistoryByUrl("u")!!.type)
        dao.insert(HistoryEntity("v", type = "web"))
        assertEquals(setOf("u", "v"), dao.queryAll().first().map { it.url }.toSet())
        dao.deleteByUrl("u")
        assertEquals(1, dao.queryCount())
        dao.deleteAll()
        assertNull(dao.findHistoryByUrl("v"))
    }

    @Test
    fun videosNewestFirstAndDeletedByIdOrEntity() = runBlocking {
        val dao = db.videoDao()
        dao.insertVideoDataAll(listOf(VideoEntity(img_url = "i1", createTime = 1), VideoEntity(img_url = "i2", createTime = 2)))
        dao.insertVideoData(VideoEntity(img_url = "i3", createTime = 3))
        // Ordered by createTime, newest first, and getVideoData returns the newest.
        assertEquals(listOf("i3", "i2", "i1"), dao.getVideoDataAll()!!.map { it.img_url })
        assertEquals("i3", dao.getVideoData()!!.img_url)
        val second = dao.getVideoDataByUrl("i2")!!
        assertEquals("i2", dao.getVideoDataById(second.id)!!.img_url)
        // One row is removed by id and one by entity, leaving "i3" alone.
        dao.delete(second.id)
        dao.delete(dao.getVideoDataByUrl("i1")!!)
        assertEquals(1, dao.getDataCounts())
        dao.deleteAll()
        assertNull(dao.getVideoData())
    }

    @Test
    fun notificationsNewestFirstAndOldOnesDropped() = runBlocking {
        val dao = db.notificationCleanerDao()
        (1..3).forEach { dao.insert(NotificationCleanerEntity(pkgName = "p", appName = "a", content = "c$it", time = it * 10L)) }
        assertEquals(listOf("c3", "c2", "c1"), dao.queryAll().map { it.content })
        // Only the row at time 10 goes: rows at exactly 20 are kept, leaving two.
        dao.deleteOldDate(20)
        assertEquals(2, dao.getCount())
        dao.deleteAll()
        assertEquals(0, dao.getCount())
    }

    @Test
    fun fileConversionsKeepTheirTypeThroughTheConverter() {
        val dao = db.fileConversionDao()
        // These DAO calls are not suspend calls, so they run directly on the test thread.
        val id = dao.insert(FileConversionEntity(name = "a", fileType = FileType.Excel, resourceUrl = "r", createData = 1, size = 2, path = "p")).toInt()
        dao.insert(FileConversionEntity(name = "b", fileType = FileType.PDF, resourceUrl = "r", createData = 2, size = 2, path = "p"))
        // "b" (createData 2) is listed before "a".
        assertEquals(listOf("b", "a"), dao.queryAll().map { it.name })
        dao.update(dao.findById(id)!!.copy(fileType = FileType.Image))
        // fileType is stored and read back as Image through the converter.
        assertEquals(FileType.Image, dao.findById(id)!!.fileType)
        dao.deleteAll()
        assertNull(dao.findById(id))
    }

    @Test
    fun version2DatabaseMigratesToTheCurrentSchemaKeepingItsRows() = runBlocking(Dispatchers.IO) {
        AppHost.runInitializers()
        // Opening with version 2 creates the older schema, without privateMode or file
        // conversions, plus one bookmark row and one tab row.
        val v2 = object : SupportSQLiteOpenHelper.Callback(2) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE tab_history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, url TEXT NOT NULL, snapshot_path TEXT NOT NULL, createTime INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE table_search_history (keywords TEXT NOT NULL, time INTEGER NOT NULL, PRIMARY KEY(keywords))")
                db.execSQL("CREATE TABLE book_marks (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, url TEXT NOT NULL, urlTitle TEXT, iconRid INTEGER, type TEXT NOT NULL)")
                db.execSQL("CREATE TABLE web_history (url TEXT NOT NULL, iconRid INTEGER, type TEXT NOT NULL, PRIMARY KEY(url))")
                db.execSQL("INSERT INTO book_marks (url, urlTitle, type) VALUES (?, ?, ?)", arrayOf("u", "t", "web"))
                db.execSQL("INSERT INTO tab_history (url, snapshot_path, createTime) VALUES (?, ?, ?)", arrayOf("a", "s", 1))
            }
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // Uses the same name the factory opens, so the factory finds this version-2 file and
        // migrates it.
        val config = SupportSQLiteOpenHelper.Configuration.builder(app).name("app_database").callback(v2).build()
        // Reading writableDatabase forces onCreate to run; closing frees the file for the factory.
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase; close() }
        val migrated = AppDatabaseFactory.INSTANCE.invoke()
        assertEquals("t", migrated.bookmarksDao().findBookmarksByUrlAndTitle("u", "t")!!.urlTitle)
        // The migration adds privateMode, and the old tab row reads as false.
        assertEquals(false, migrated.tabHistoryDao().queryFirst()!!.privateMode)
        // Migration2_3 seeds the news; the onCreate callback does not run again
        assertEquals(10, migrated.newsDao().queryAllNews()!!.size)
        // The insert succeeds, so the migration created the file conversion table, which version 2
        // lacked.
        migrated.fileConversionDao().insert(FileConversionEntity(name = "a", fileType = FileType.PDF, resourceUrl = "r", createData = 1, size = 2, path = "p"))
        migrated.close()
    }
}
