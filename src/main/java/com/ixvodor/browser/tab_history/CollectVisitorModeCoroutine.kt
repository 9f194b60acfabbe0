/*
 * Suspends while visitorMode is collected, passing each emitted value to onVisitorModeChanged in
 * order.
 */
package com.ixvodor.browser.tab_history

suspend fun TabHistoryViewModel.collectVisitorMode(){
    visitorMode.collect{
        onVisitorModeChanged(it)
    }
}
