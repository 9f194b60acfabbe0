package com.ixvodor.browser.database

import com.ixvodor.browser.database.dao.BookmarksDao
import com.ixvodor.browser.database.entity.BookmarksEntity
import kotlinx.coroutines.flow.map

/**
 * The bookmark screen's view of [AppDatabase]: the same one database, with its bookmark calls
 * named as that screen names them.
 */
object AppDb {
    val get: AppDb get() = this

    fun bookmarks(): Bookmarks = Bookmarks(AppDatabase.get.bookmarksDao())

    class Bookmarks(private val dao: BookmarksDao) {
        /** Every bookmark, newest createTime first; emits again on each change. */
        fun getEntityByDESCAsFlow() = dao.queryAll().map { list -> list.sortedByDescending { it.createTime } }

        fun insertEntity(entity: BookmarksEntity) = dao.insert(entity)

        /** Removes each bookmark by url and title; one without a title matches no row. */
        fun removeByUrls(entities: List<BookmarksEntity>) = entities.forEach { entity ->
            entity.urlTitle?.let { dao.deleteByUrlAndTitle(entity.url, it) }
        }

        /** Rewrites url and title of the bookmarks that share this createTime. */
        fun updateEntity(entity: BookmarksEntity) = dao.updateBookmarks(entity.url, entity.urlTitle.orEmpty(), entity.createTime)
    }
}
