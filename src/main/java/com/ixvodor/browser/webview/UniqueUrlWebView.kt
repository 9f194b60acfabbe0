/*
 * A web view that skips loadUrl when the URL exactly equals the current one.
 */
package com.ixvodor.browser.webview

import com.ixvodor.browser.WingsApp

class UniqueUrlWebView(context: WingsApp) : BaseWebView(context) {

    override fun loadUrl(url: String) {
        if (url == this.url) return
        super.loadUrl(url)
    }

}
