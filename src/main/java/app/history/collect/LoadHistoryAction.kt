/*
 * Streams every history row into the view model's list and falls back to an empty list if the
 * query or collection fails.
 */
package app.history.collect

import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.history.HistoryViewModel

suspend fun loadHistory(viewModel: HistoryViewModel) {
    try {
        val flow = AppDatabase.get.webHistoryDao().queryAll()
        flow.collect(HistoryFlowCollector(viewModel, 0))
    } catch (e: Throwable) {
        viewModel._historyList.postValue(arrayListOf())
    }
}
