package com.ixvodor.browser.history

import app.history.collect.HistoryListLambda
import androidx.lifecycle.ViewModelProvider
import com.ixvodor.browser.base.BaseListActivity

class HistoryActivity : BaseListActivity() {
    /**
     * Created on first use, since the init block's callback captures vm before the activity can
     * supply a ViewModel.
     */
    val vm by lazy { ViewModelProvider(this)[HistoryViewModel::class.java] }

    init {
        // Removing an entry from the list deletes it from the stored history
        adapterList = HistoryAdapter { entity ->
            vm.removeByUrl(entity.url!!)
        }
    }

    override fun initData() {
        vm.historyList.observe(this) { list ->
            HistoryListLambda(this, 1)(list)
        }
    }
}
