/*
 * Routes a URL the web view is asked to open, chosen by its scheme prefix. http and https URLs
 * load in the same view, while intent, tel, mailto, market and geo URLs are handed to other apps
 * through Intents. A handler returns false when parsing or starting the activity throws; unknown
 * schemes also return false. handleIntent can call back into handleRequest with a fallback URL.
 */
package com.ixvodor.browser.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.ixvodor.browser.WingsApp

object WebRequestHandler {

    private fun handleGeo(view: WebView, url: String): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            view.context.startActivity(intent)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    private fun handleIntent(view: WebView, url: String): Boolean {
        val uri = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: Exception) {
            return false
        }
        // Adding the browsable category and clearing the component and selector means the intent
        // is resolved by its action, data and package, not by a named component.
        uri.addCategory(Intent.CATEGORY_BROWSABLE)
        uri.component = null
        uri.selector = null
        uri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The intent starts only if its package has a launch intent; a null package is looked up
        // as an empty name. Otherwise the browser_fallback_url extra, if present, is routed
        // through handleRequest. True is returned in both branches, even when no fallback exists.
        if (WingsApp.get.packageManager.getLaunchIntentForPackage(uri.`package`.orEmpty()) != null
        ) {
            try {
                view.context.startActivity(uri)
            } catch (e: Exception) {
                return false
            }
        } else {
            uri.getStringExtra("browser_fallback_url")?.let { handleRequest(view, it) }
        }
        return true
    }

    private fun handleMail(view: WebView, url: String): Boolean {
        try {
            view.context.startActivity(Intent(Intent.ACTION_SENDTO).also { it.data = Uri.parse(url) })
        } catch (e: Exception) {
            return false
        }
        return true
    }

    private fun handleMarket(view: WebView, url: String): Boolean {
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse(url) })
        } catch (e: Exception) {
            return false
        }
        return true
    }

    private fun handleTel(view: WebView, url: String): Boolean {
        try {
            view.context.startActivity(Intent(Intent.ACTION_DIAL).also { it.data = Uri.parse(url) })
        } catch (e: Exception) {
            return false
        }
        return true
    }

    fun handleRequest(view: WebView, url: String): Boolean {
        return when {
            url.startsWith("http://") || url.startsWith("https://") -> {
                // The view loads the URL itself, and false is returned, as it is for unknown
                // schemes.
                view.loadUrl(url)
                false
            }

            url.startsWith("intent://") -> handleIntent(view, url)

            url.startsWith("tel:") -> handleTel(view, url)

            url.startsWith("mailto:") -> handleMail(view, url)

            url.startsWith("market://") -> handleMarket(view, url)

            url.startsWith("geo:") -> handleGeo(view, url)

            else -> false
        }
    }

}
