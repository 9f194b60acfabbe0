/*
 * Collects the activity view model's visitor mode flow into a HistoryFlowCollector only while the
 * activity's lifecycle is at least started, with upstream work on the main dispatcher.
 */
package com.ixvodor.browser.tab_history

import androidx.lifecycle.flowWithLifecycle
import app.history.collect.HistoryFlowCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

open class TabHistoryCollector(private val activity: TabHistoryActivity) {

    suspend operator fun invoke() {
        activity.viewModel.visitorMode.flowWithLifecycle(activity.lifecycle)
            .flowOn(Dispatchers.Main)
            .collect(HistoryFlowCollector(activity, 12))
    }
}
