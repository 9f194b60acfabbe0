/*
 * Shows a single web page full screen, taking its address from the url extra. The activity closes
 * at once if that extra is missing, empty or not a valid URL. A loading overlay with a progress
 * bar sits over the web view and follows the chrome client's progress. When progress reaches 100,
 * a coroutine removes the overlay from its parent.
 */
package com.ixvodor.browser.webview

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ixvodor.browser.databinding.LayoutWebGameLoadingOverlayBinding
import kotlinx.coroutines.launch

class WebGameContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty() || !URLUtil.isValidUrl(url)) {
            finish()
            return
        }

        val webView = BaseWebView(this)
        webView.loadUrl(url)
        setContentView(webView)
        enableEdgeToEdge()

        webView.webChromeClient = object : WebChromeClient() {
            val loadingOverlay: LayoutWebGameLoadingOverlayBinding

            // The overlay is inflated and added over the content view when this client is created,
            // so it covers the web view before any progress is reported.
            init {
                loadingOverlay = LayoutWebGameLoadingOverlayBinding.inflate(layoutInflater)

                // A max of 100 matches the 0 to 100 range of newProgress.
                loadingOverlay.progressBar2.max = 100

                addContentView(
                    loadingOverlay.root,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The animated setProgress overload exists only from API 24, so older devices set
                // the value directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    loadingOverlay.progressBar2.setProgress(newProgress, true)
                } else {
                    loadingOverlay.progressBar2.progress = newProgress
                }
                // After the first removal the overlay has no parent, so if progress reaches 100
                // again the safe cast in LoadingOverlayRemover makes the call do nothing.
                if (newProgress >= 100) {
                    lifecycleScope.launch { LoadingOverlayRemover(loadingOverlay) }
                }
            }
        }
    }
}

// Takes the loading overlay off the screen once the page has finished loading.
private suspend fun LoadingOverlayRemover(loadingOverlay: LayoutWebGameLoadingOverlayBinding) {
    (loadingOverlay.root.parent as? ViewGroup)?.removeView(loadingOverlay.root)
}
