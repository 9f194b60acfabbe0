/*
 * Supplies the activity's lazily inflated view binding and lazily fetched view model, plus click
 * callbacks that push the private or public mode into the view model's visitor mode flow.
 */
package com.ixvodor.browser.tab_history

import androidx.lifecycle.ViewModelProvider
import com.ixvodor.browser.databinding.ActivityTabHistoryBinding

open class TabHistoryDelegate {

    private var activity: TabHistoryActivity

    constructor(activity: TabHistoryActivity) {
        this.activity = activity
    }

    var binding = lazy {
        ActivityTabHistoryBinding.inflate(activity.layoutInflater)
    }

    var viewModel = lazy {
        ViewModelProvider(activity)[TabHistoryViewModel::class.java]
    }

    /**
     * tryEmit does not suspend, and its result is ignored.
     */
    var onPrivateClick: () -> Unit = {
        activity.viewModel.visitorMode.tryEmit(PrivateMode)
    }

    var onPublicClick: () -> Unit = { activity.viewModel.visitorMode.tryEmit(PublicMode) }
}
