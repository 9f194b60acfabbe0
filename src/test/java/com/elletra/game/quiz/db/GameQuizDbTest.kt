/*
 * Runs both quiz DAOs against an in-memory Room database that is built before each test and closed
 * after it, so no rows carry between tests. The single-choice test covers refreshDataAll's
 * replace-all behaviour and its rollback on a constraint failure, then the delete, insert and
 * random-pick calls. The multiple-choice test runs the same round trip with ids that Room
 * generates.
 */
package com.elletra.game.quiz.db

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.elletra.game.quiz.db.entity.GameQuizEntity
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quiz DAO calls, through the real GameQuizDb_Impl on SQLite. */
@RunWith(RobolectricTestRunner::class)
class GameQuizDbTest {
    private lateinit var db: GameQuizDb

    @Before
    fun open() {
        val app: Application = ApplicationProvider.getApplicationContext()
        db = Room.inMemoryDatabaseBuilder(app, GameQuizDb::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * Builds a row with the given id and title, answers "x" and "y", and "x" as the right answer.
     */
    private fun single(id: Int, title: String) =
        GameQuizSingleChoiceEntity(id, title, arrayListOf("x", "y"), "x", 1, "t")

    @Test
    fun singleChoiceRefreshReplacesTheTableInOneTransaction() = runBlocking {
        val dao = db.gameQuizSingleChoiceDao()
        dao.insertAll(listOf(single(1, "a"), single(2, "b")))
        dao.refreshDataAll(listOf(single(2, "c"), single(3, "d")))
        // After the refresh only rows 2 and 3 remain, with row 2 now titled "c".
        assertEquals(listOf("c", "d"), dao.getAllData().map { it.quizTitle })
        assertEquals(arrayListOf("x", "y"), dao.getQuestionById(3)!!.quizAnswer)
        // a conflicting batch aborts, and the delete before it is rolled back with it
        assertTrue(runCatching { dao.refreshDataAll(listOf(single(5, "e"), single(5, "f"))) }.exceptionOrNull() is SQLiteConstraintException)
        // Still 2 rows: the delete that ran before the failed insert was rolled back.
        assertEquals(2, dao.getDataSize())
        dao.deleteById(2)
        dao.delete(dao.getRandomData(3)!!)
        dao.insert(single(0, "g"))
        // After both deletes and the insert of "g", the no-argument random pick must return "g",
        // so it is the only row left.
        assertEquals("g", dao.getRandomData()!!.quizTitle)
        dao.deleteAll()
        assertEquals(0, dao.getDataSize())
    }

    @Test
    fun multipleChoiceQuizzesRoundTrip() = runBlocking {
        val dao = db.gameQuizChoiceDao()
        // No ids are passed, so Room generates them; the second entity keeps its default answer
        // list.
        dao.insertAll(listOf(GameQuizEntity(quizTitle = "a", quizAnswer = arrayListOf("1", "2"), difficulty = 1, quizType = "t"),
            GameQuizEntity(quizTitle = "b", difficulty = 2, quizType = "t")))
        dao.insert(GameQuizEntity(quizTitle = "c", difficulty = 3, quizType = "t"))
        val all = dao.getAllData()!!
        assertEquals(listOf("a", "b", "c"), all.map { it.quizTitle })
        assertEquals(arrayListOf("1", "2"), dao.getQuestionById(all[0].id)!!.quizAnswer)
        dao.deleteById(all[0].id)
        dao.delete(all[1])
        assertEquals("c", dao.getRandomData(all[2].id)!!.quizTitle)
        assertEquals("c", dao.getRandomData()!!.quizTitle)
        dao.deleteAll()
        assertEquals(0, dao.getDataSize())
        // An empty table gives null from the random pick.
        assertNull(dao.getRandomData())
    }
}
