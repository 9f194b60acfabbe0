/*
 * Handles two history-screen events chosen by which: with 0 it deletes one entry by its URL,
 * otherwise it takes a list, toggles the empty view and shows the entries.
 */
package app.history.collect

import com.ixvodor.browser.database.entity.HistoryEntity
import com.ixvodor.browser.history.HistoryActivity
import com.ixvodor.browser.history.HistoryAdapter

class HistoryListLambda(
    val activity: HistoryActivity,
    val which: Int,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (which == 0) {
            it as HistoryEntity
            activity.vm.removeByUrl(it.url)
        } else {
            it as List<*>
            if (it.isEmpty()) {
                activity.showEmptyView()
            } else {
                activity.hideEmptyView()
            }
            (activity.adapterList as HistoryAdapter).submitList(ArrayList<HistoryEntity>().apply {
                addAll(it.filterIsInstance<HistoryEntity>())
            })
        }
    }
}
