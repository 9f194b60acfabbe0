/*
 * After a one-second suspension, detaches the chrome client's loading overlay root from its
 * parent; without a ViewGroup parent nothing happens.
 */
package com.ixvodor.browser.webview

import android.view.ViewGroup
import android.webkit.WebChromeClient
import kotlinx.coroutines.delay

class LoadingOverlayRemover(private val chromeClient: WebChromeClient) {

    suspend fun remove() {
        delay(1_000)
        (chromeClient.loadingOverlay.root.parent as? ViewGroup)?.removeView(chromeClient.loadingOverlay.root)
    }
}
