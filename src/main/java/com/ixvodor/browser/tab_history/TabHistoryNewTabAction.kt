/*
 * Invoking an instance calls newTab on the activity's view model.
 */
package com.ixvodor.browser.tab_history

open class TabHistoryNewTabAction(
    private var activity: TabHistoryActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.newTab()
    }
}
