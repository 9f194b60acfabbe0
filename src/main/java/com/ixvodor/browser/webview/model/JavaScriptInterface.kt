/*
 * Turns each JavaScript callback from the page into a SearchEvent and emits it on the shared flow
 * passed into the constructor.
 */
package com.ixvodor.browser.webview.model

import android.webkit.JavascriptInterface
import kotlinx.coroutines.flow.MutableSharedFlow

class JavaScriptInterface(private val eventFlow: MutableSharedFlow<BrowserViewModel.SearchEvent>) {
    @JavascriptInterface
    fun onHighlightCount(total: Int) {
        // tryEmit never suspends, so these calls return at once on the WebView's calling thread.
        eventFlow.tryEmit(BrowserViewModel.SearchEvent.HighlightCount(total))
    }

    @JavascriptInterface
    fun onHighlightNavigate(current: Int, total: Int) {
        eventFlow.tryEmit(BrowserViewModel.SearchEvent.HighlightNavigate(current, total))
    }

    @JavascriptInterface
    fun onNoMatchFound() {
        eventFlow.tryEmit(BrowserViewModel.SearchEvent.NoMatchFound)
    }

    @JavascriptInterface
    fun onSearchCleared() {
        eventFlow.tryEmit(BrowserViewModel.SearchEvent.SearchClear)
    }
}
