/*
 * Supplies quiz questions from a Room database, from bundled JSON assets and from an in-memory
 * list set by insertSingleChoiceRepositoryCloud. getNotificationShowQuizData serves the in-memory
 * list in order first, tracking progress in a stored cloud count. After that it falls back to
 * loopUseLocalData, which walks database rows by id using a counter kept in preferences. Both
 * counters are stored through PrefHelper and so survive restarts; the local one is also mirrored
 * in an AtomicInteger.
 */
package com.elletra.game.quiz.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvodor.base.cst.Global
import com.ixvodor.browser.common.PrefHelper
import com.elletra.game.quiz.db.entity.GameQuizEntity
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicInteger

object GameDbManager {

    @Volatile
    private var database: GameQuizDb? = null
    /**
     * 默认1
     */
    private val prefs = PrefHelper.read("record_quiz_finish_local_count", 1)
    /**
     * The stored value is read once, when the object is first used; after that each change is
     * written to both this atomic and the preferences.
     */
    private val localCounter = AtomicInteger(prefs)
    private var cloudQuizList = ArrayList<GameQuizSingleChoiceEntity>()

    fun initDatabase(){
        if (database == null){
            database = GameQuizDb.getDatabase()
        }
    }

    private fun getAssertChoiceData(): String? {
        try {
            val inputStream: InputStream =
                Global.cxt.assets.open("questionChoiceData.json")
            return inputStream.bufferedReader().use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null

        }
    }

    private fun getAssertSingleChoiceData(): String? {
        try {
            val inputStream: InputStream =
                Global.cxt.assets.open("questionSingleChoiceData.json")
            return inputStream.bufferedReader().use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null

        }
    }

    /**
     * Each call clears the list and then fills it, so it replaces the list. An empty argument
     * leaves no cloud items, and local data is then used directly.
     */
    fun insertSingleChoiceRepositoryCloud(cloudQuizList:List<GameQuizSingleChoiceEntity>){
        this.cloudQuizList.clear()
        this.cloudQuizList.addAll(cloudQuizList)
    }

    /**
     * Returns the backing list itself, so callers see later replacements and can change it.
     */
    val singleChoiceRepositoryCloud:ArrayList<GameQuizSingleChoiceEntity>
        get() = cloudQuizList

    /**
     * Builds a new repository wrapper on every access.
     */
    val multipleChoiceRepository:GameQuizRepository
        get() {
            val dao = database!!.gameQuizChoiceDao()
            return GameQuizRepository(dao)
        }

    /**
     * Opens the database on first use if initDatabase has not run yet.
     */
    val singleChoiceRepository:GameQuizSingleChoiceRepository
        get() {
            if (database == null){
                database = GameQuizDb.getDatabase()
            }
            val dao = database!!.gameQuizSingleChoiceDao()
            return GameQuizSingleChoiceRepository(dao)
        }

    /**
     * Returns null after printing the trace on any exception, such as a missing asset or malformed
     * JSON.
     */
    fun getChoiceDataFromFile(): List<GameQuizEntity>? {
        val gson = Gson()
        val listType = object : TypeToken<List<GameQuizEntity?>?>() {}.type
        val data: List<GameQuizEntity>?
        try {
            val inputStream: InputStream =
                Global.cxt.assets.open("questionChoiceData.json")
            data = InputStreamReader(inputStream).use { gson.fromJson<List<GameQuizEntity>?>(it, listType) }
            return data
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getSingleChoiceDataFromFile(): List<GameQuizSingleChoiceEntity>? {
        val gson = Gson()
        val listType = object : TypeToken<List<GameQuizSingleChoiceEntity?>?>() {}.type
        val data: List<GameQuizSingleChoiceEntity>?
        try {
            val inputStream: InputStream =
                Global.cxt.assets.open("questionSingleChoiceData.json")
            data = InputStreamReader(inputStream).use { gson.fromJson<List<GameQuizSingleChoiceEntity>?>(it, listType) }
            return data
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private val counter:Int
        get() {
           return localCounter.get()
        }

    suspend fun getLocalDataById(id:Int):GameQuizSingleChoiceEntity?{
        return singleChoiceRepository.getDataById(id)
    }

    /**
     * The first cloud item with a matching id wins. If no cloud item matches, the database row
     * with the same id is returned.
     */
    suspend fun getCloudDataById(id:Int):GameQuizSingleChoiceEntity?{
        if (cloudQuizList.isNotEmpty()){
            val singleOrNull: GameQuizSingleChoiceEntity? =
                cloudQuizList.filter { item: GameQuizSingleChoiceEntity -> item.id == id }
                    .firstOrNull()
            if (singleOrNull != null){
                return singleOrNull
            }
        }
        return getLocalDataById(id)
    }

    /**
     * 获取本地数据库数据
     */
    suspend fun getShowQuizListData():GameQuizSingleChoiceEntity?{
        return loopUseLocalData()
    }

    /**
     * 优先使用服务器的数据
     */
    suspend fun getNotificationShowQuizData():GameQuizSingleChoiceEntity?{
        // Example: with 3 cloud items and a stored count of 0, the next three calls return items
        // 0, 1 and 2 and raise the count to 3; every call after that uses local data. This file
        // never resets the cloud count, so a newly inserted list is read from the old index
        // onward.
        if (singleChoiceRepositoryCloud.isNotEmpty()){
            //优先使用服务器的数据,如果次数使用完了才使用自定义的item
            if (getRecordQuizCloudUseCount() < singleChoiceRepositoryCloud.size){
                try {
                    val data = singleChoiceRepositoryCloud[getRecordQuizCloudUseCount()]
                    recordQuizCloudUseCount()
                    return data
                }catch (e:Exception){
                    e.printStackTrace()
                    return loopUseLocalData()
                }
            }else{
                return loopUseLocalData()
            }
        }else{
            return loopUseLocalData()
        }
    }

    suspend fun loopUseLocalData():GameQuizSingleChoiceEntity?{
        // Assumes ids run from 1 to the row count. Example: with 5 rows and a counter of 6, the
        // counter resets to 1, row 1 is returned and the counter becomes 2. A counter equal to 5
        // still reads row 5.
        if (counter > singleChoiceRepository.getDataCount()){
            resetRecordQuizLocalUseCount()
        }
        // The counter advances even when no row has this id and null is returned.
        val data = singleChoiceRepository.getDataById(counter)
        incrementCounter()
        return data
    }

    private fun resetRecordQuizLocalUseCount(){
        localCounter.set(1)
        PrefHelper.write("record_quiz_finish_local_count", 1)
    }

    @Synchronized
    private fun getRecordQuizCloudUseCount(): Int {
        return PrefHelper.read("record_quiz_finish_cloud_count", 0)
    }

    @Synchronized
    private fun recordQuizCloudUseCount() {
        val count = PrefHelper.read("record_quiz_finish_cloud_count", 0) + 1
        PrefHelper.write("record_quiz_finish_cloud_count", count)
    }


    /**
     * The stored value is the id that the next call will read.
     */
    private fun incrementCounter() {
        val count = localCounter.incrementAndGet()
        PrefHelper.write("record_quiz_finish_local_count", count)
    }


}
