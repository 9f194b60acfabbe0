/*
 * Handles two WebChromeClient flows for a host activity: fullscreen custom views, such as video,
 * and the page's file chooser. onShowCustomView saves the current system UI flags and orientation,
 * lays the view over the decor view, and forces immersive landscape. onHideCustomView removes the
 * view and restores the saved values. onShowFileChooser keeps the page's callback and starts the
 * chooser intent. The activity must pass its result to onReceiveFiles, which builds the Uri array
 * and answers the page once through answerFileChooser.
 */
package com.ixvodor.browser.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.ixvodor.base.BuildConfig

/*
    webview chrome client
*/
open class BaseChromeClient(private val activity: Activity) : WebChromeClient()
{
    /**
     * This holds the orientation to restore on hide. onShowCustomView re-reads it so the value
     * matches the state at entry.
     */
    private var originalOrientation = activity.requestedOrientation

    private var originalVisibility = activity.window.decorView.systemUiVisibility

    /**
     * The WebView's callback for the view now shown. onHideCustomView calls it to report that the
     * view is gone.
     */
    private var fullscreenViewCallback: CustomViewCallback? = null

    private var fullscreenView: View? = null

    /**
     * The page's pending chooser callback. It is non-null only between onShowFileChooser and its
     * answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // Only one custom view is allowed at a time. A second request is refused by telling its
        // callback that the view is already hidden.
        if (fullscreenView != null) {
            callback?.onCustomViewHidden()
            return
        }

        fullscreenView = view
        fullscreenViewCallback = callback
        originalVisibility = activity.window.decorView.systemUiVisibility
        originalOrientation = activity.requestedOrientation

        (activity.window
            .decorView as FrameLayout)
            .addView(fullscreenView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Immersive-sticky hides the status and navigation bars; a swipe reveals them only for a
        // moment.
        activity.window
            .decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    @Suppress("DEPRECATION")
    override fun onHideCustomView() {
        super.onHideCustomView()
        (activity.window.decorView as FrameLayout).removeView(fullscreenView)
        fullscreenView = null
        activity.window.decorView.systemUiVisibility = originalVisibility
        activity.requestedOrientation = originalOrientation
        // The WebView is told only after the view is removed and the UI state is restored.
        fullscreenViewCallback?.onCustomViewHidden()
        fullscreenView = null
    }

    override fun onShowFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // The callback is stored before any check, so every exit below, failures included, answers
        // it through answerFileChooser.
        this.filePathCallback = callback
        val intent = fileChooserParams?.createIntent()
        // If the params or the intent are missing, the chooser is cancelled at once. Returning
        // true still reports the request as handled, because the callback has already had its
        // answer.
        if (intent == null) {
            answerFileChooser(null)
            return true
        }
        intent?.apply {
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            try {
                // The result arrives in the activity's onActivityResult under code 255. The
                // activity must forward it to onReceiveFiles.
                activity.startActivityForResult(this, REQUEST_CHOOSE_FILE)
            } catch (e: Exception) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("BaseChromeClient", "start activity exception:${e}", null)
                }
                answerFileChooser(null)
            }
        }
        return true
    }

    @Suppress("DEPRECATION")
    fun onReceiveFiles(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Other request codes are ignored, and any pending callback is left untouched.
        if (requestCode != REQUEST_CHOOSE_FILE) return
        if (null == intent || resultCode != Activity.RESULT_OK) {
            answerFileChooser(null)
            return
        }
        if (requestCode == REQUEST_CHOOSE_FILE && resultCode == Activity.RESULT_OK) {
            // A single pick arrives in data, and multiple picks arrive in clipData, so three
            // chosen files give a three-element array. If neither is set, the page gets an empty
            // array rather than null.
            val uris: Array<Uri> = when {
                intent.data != null -> arrayOf(intent.data!!)
                intent.clipData != null -> {
                    val picturesNumbers = intent.clipData!!.itemCount
                    Array(picturesNumbers) {
                        intent.clipData!!.getItemAt(it).uri
                    }
                }
                else -> arrayOf()
            }
            answerFileChooser(uris)
        }
    }

    /** Hands the chooser its answer (null cancels it) once; a later answer finds no callback. */
    private fun answerFileChooser(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    companion object
    {
        const val REQUEST_CHOOSE_FILE = 255
    }
}
