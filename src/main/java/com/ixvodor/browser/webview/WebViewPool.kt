/*
 * Keeps the web views of up to ten tabs, keyed by tab id and held through soft references in an
 * LRU cache. obtain hands out the view for the selected tab and creates one when none is cached or
 * the cached one has been reclaimed. It records that view as topWebView, which the cache's removal
 * hook never destroys. detach clears a view and forgets topWebView.
 */
package com.ixvodor.browser.webview

import android.annotation.SuppressLint
import com.ixvodor.browser.WingsApp
import com.ixvodor.browser.tab_history.TabHistory
import java.lang.ref.SoftReference

object WebViewPool {

    private val lruCache = WebViewPoolLruCache()
    private const val MAX_POOL_SIZE = 10

    @SuppressLint("StaticFieldLeak")
    internal var topWebView: BaseWebView? = null

    private fun createNewWebView() =
        UniqueUrlWebView(WingsApp.get)

    /**
     * With no selected tab, a fresh view is returned but not cached, so later calls do not reuse
     * it.
     */
    fun obtain(): BaseWebView {
        val tab = TabHistory.selectTab
        return if (tab != null) {
            var webView = lruCache[tab.id]?.get()
            if (webView == null) {
                webView = createNewWebView()
                lruCache.put(tab.id, SoftReference(webView))
            }
            webView ?: createNewWebView()
        } else {
            createNewWebView()
        }.also { topWebView = it }
    }

    /** Whether the tab [id] still has its view in the pool. */
    fun isActive(id: Int): Boolean = lruCache[id]?.get() != null

    /**
     * Removal triggers entryRemoved, which destroys the view unless it is topWebView.
     */
    fun removeCache(id: Int) {
        lruCache.remove(id)
    }

    fun detach(webView: BaseWebView?) {
        webView?.apply {
            clearCache(true)
            clearHistory()
            removeAllViews()
        }
        // topWebView is reset even when webView is null.
        topWebView = null
    }

    fun clear() {
        lruCache.evictAll()
    }

}
