package com.ixvodor.browser.tab_history

import kotlinx.coroutines.CoroutineScope

open class TabHistoryLoadOrCreate(
    private var scope: CoroutineScope
) {

    // Returns the stored tab; otherwise stores a newly built one and yields the scope.
    suspend operator fun invoke(): Any {
        // Callers must type-check: on a miss, the scope, not the tab, is returned.
        return TabHistory.get() ?: scope.apply {
            TabHistoryBuilder.createNewTab(false)?.let { TabHistory.put(it) }
        }
    }
}
