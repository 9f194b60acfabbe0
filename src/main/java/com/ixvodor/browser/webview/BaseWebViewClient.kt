package com.ixvodor.browser.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The browser's WebViewClient base: links with a scheme of their own (intent:, tel:, mailto:,
 * market:, geo:) go to [WebRequestHandler]; subclasses follow the page's load.
 */
open class BaseWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // http(s) pages load in this view as the WebView does by itself.
        if (url.startsWith("http://") || url.startsWith("https://")) return false
        return WebRequestHandler.handleRequest(view, url)
    }
}
