/*
 * Keeps the list of clearable browser data kinds with their checked flags and runs the matching
 * clear operations. Rows and clear functions are paired by index. clearData takes the indexes of
 * the checked rows and calls the function at each of them, and each function delegates to
 * IDataBaseOperate. The fragment toggles rows by position and reads checkIsHaveSelectedItem to
 * drive its button.
 */
package com.elletra.tools.browser

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixvodor.base.service.IDataBaseOperate
import com.ixvodor.tools.R
import com.elletra.tools.bean.BrowserDataInfo
import kotlin.reflect.KFunction

class BrowserViewModel(context: Application) : AndroidViewModel(context) {

    /**
     * Five rows, all checked by default; each row's position decides which clear function it
     * triggers.
     */
    private val _clearList: MutableList<BrowserDataInfo> = mutableListOf<BrowserDataInfo>().apply {
        add(BrowserDataInfo(context.getString(R.string.cache)))
        add(BrowserDataInfo(context.getString(R.string.search_history)))
        add(BrowserDataInfo(context.getString(R.string.browsing_history)))
        add(BrowserDataInfo(context.getString(R.string.cookies)))
        add(BrowserDataInfo(context.getString(R.string.bookmark)))
    }

    suspend fun clearWebViewCache() {
        IDataBaseOperate.get().clearWebViewCache()
    }

    suspend fun clearSearchHistory() {
        IDataBaseOperate.get().clearSearchHistory()
    }

    suspend fun clearBrowsingHistory() {
        IDataBaseOperate.get().clearBrowsingHistory()
    }

    suspend fun clearCookies() {
        IDataBaseOperate.get().clearCookies()
    }

    suspend fun clearBookMarks() {
        IDataBaseOperate.get().clearBookMarks()
    }

    /**
     * Returns the backing list itself, so the adapter and this model work on the same items.
     */
    val clearList get() = _clearList

    /**
     * 获取所有的清除方法，顺序与 clearList 一致
     */
    private inline fun getAllFun(): List<KFunction<Unit>> {
        // Adding a row to _clearList without a function at the same index here makes a checked row
        // run the wrong clear.
        return mutableListOf(
            ::clearWebViewCache,
            ::clearSearchHistory,
            ::clearBrowsingHistory,
            ::clearCookies,
            ::clearBookMarks
        )
    }

    /**
     * 是否有选中的item
     * @return Boolean
     */
    fun checkIsHaveSelectedItem() = _clearList.withIndex().filter { it.value.isChecked }.map { it.index }.isNotEmpty()

    suspend fun clearData() {
        // Every selected clear is attempted; a failing one does not stop the rest.
        kotlin.runCatching {
            val checkedIndexes = _clearList.withIndex().filter { it.value.isChecked }.map { it.index }
            // Example: with rows 0 and 3 checked, checkedIndexes is [0, 3], and funList holds
            // clearWebViewCache and clearCookies, run in that order.
            val funList = getAllFun().filterIndexed { index, _ -> checkedIndexes.contains(index) }
            funList.forEach {
                // Calls run one after another in the caller's coroutine; with no row checked,
                // funList is empty and nothing runs.
                kotlin.runCatching { (it as suspend () -> Unit)() }
            }
        }
    }

    /**
     * A position outside 0..4 matches no index and leaves every flag unchanged.
     */
    fun updateSelectedState(position: Int) {
        _clearList.forEachIndexed { index, bean ->
            if (index == position) {
                bean.isChecked = !bean.isChecked
            }
        }
    }
}
