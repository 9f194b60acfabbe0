/*
 * An LRU cache of tab web views that counts each entry as size one, so it holds ten tabs and the
 * eleventh put evicts the least recently used one. When an entry is evicted, replaced or removed,
 * its web view is cleared and destroyed through the view's message queue. The view that
 * WebViewPool holds as topWebView is skipped.
 */
package com.ixvodor.browser.webview

import android.util.LruCache
import java.lang.ref.SoftReference

class WebViewPoolLruCache :
    LruCache<Int, SoftReference<BaseWebView>>(10) {

    override fun sizeOf(key: Int?, value: SoftReference<BaseWebView>?): Int {
        return 1
    }

    override fun entryRemoved(
        evicted: Boolean,
        key: Int?,
        oldValue: SoftReference<BaseWebView>?,
        newValue: SoftReference<BaseWebView>?
    ) {
        super.entryRemoved(evicted, key, oldValue, newValue)
        // If the garbage collector has already cleared the reference, there is nothing to destroy.
        oldValue?.get()?.let { webView ->
            if (WebViewPool.topWebView == webView) {
                // The web view currently on screen is not destroyed here.
                return
            }
            // Destruction runs later from the view's message queue, not inside the cache
            // operation.
            webView.post {
                destroyWebView(webView)
            }
        }
    }

    companion object {

        fun destroyWebView(webView: BaseWebView) {
            webView.clearCache(true)
            webView.clearHistory()
            webView.removeAllViews()
            webView.destroy()
        }

    }

}
