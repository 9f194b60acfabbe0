/*
 * A WebView subclass that is set up entirely in init: default settings and JavaScript bridges
 * first, then the desktop or mobile mode stored under "desktop_mode", then the download listener.
 * A download runs from the listener through extractFileName, falling back to
 * URLUtil.guessFileName, to a confirmation dialog. The positive button calls downloadFile, which
 * queues the file with DownloadManager into the app's external Downloads directory. The
 * downloadDialog field is shared between clicks so that a second download request is ignored while
 * a dialog is showing.
 */
package com.ixvodor.browser.webview

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.ixvodor.browser.R
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.ext.safeShow
import com.ixvodor.browser.ext.showToast
import com.ixvodor.browser.webview.bridge.JavascriptInterfaceFactory

/*
    Base webview for web fragment
 */
open class BaseWebView(context: Context) : WebView(context) {
    /**
     * The service is looked up lazily on the first download. The !! throws if the service is
     * unavailable.
     */
    private val downloadManager: DownloadManager by lazy {
        ContextCompat.getSystemService(context, DownloadManager::class.java) !!
    }

    /**
     * A placeholder that is never shown, so isShowing stays false until the first real dialog
     * replaces it.
     */
    private var downloadDialog: AlertDialog = AlertDialog.Builder(context).create()

    init {
        requestFocus()
        requestFocusFromTouch()
        setDefaultSettings()
        // The stored preference defaults to false, which gives mobile mode.
        setDesktopMode(PrefHelper.read("desktop_mode", false))
        handleDownload() // download event listener
    }

    private fun downloadFile(
        url: String, ua: String,
        mimeType: String,
        fileName: String
    ) {
        // The DownloadManager.Request constructor throws for URLs that are not http or https. The
        // caller's runCatching absorbs that, so the success toast is skipped.
        downloadManager.enqueue(
            DownloadManager.Request(Uri.parse(url))
                .addRequestHeader("User-Agent", ua)
                .setMimeType(mimeType)
                .setDescription(context.getString(R.string.webview_download_notification_description))
                .setTitle(fileName)
                .setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION
                )
                .setDestinationInExternalFilesDir(
                    context, Environment.DIRECTORY_DOWNLOADS, fileName
                )
        )
    }

    private fun extractFileName(contentDisposition: String?): String? {
        if (contentDisposition.isNullOrEmpty()) return null
        // Only a quoted filename matches, and the lazy group stops at the first closing quote. For
        // example, attachment; filename="docs/report.pdf" gives group 0 (the whole match, skipped)
        // and group 1 "docs/report.pdf", which becomes "report.pdf". An unquoted filename gives
        // null.
        val regex = "filename=\"(.*?)\"".toRegex()
        var fileName: String? = null
        regex.find(contentDisposition)?.groups?.forEach {
            if (it != null && !it.value.contains("filename=")) {
                fileName = it.value.substringAfterLast('/').substringAfterLast('\\')
            }
        }
        // Directory parts are already stripped. A blank name, ".", or ".." is rejected so the
        // caller falls back to guessFileName.
        return fileName?.takeIf { it.isNotBlank() && it != "." && it != ".." }
    }

    @Suppress("DEPRECATION")
    private fun handleDownload() {
        setDownloadListener { url, ua, contentDisposition, mimeType, _ ->
            // 防止下载框重复弹框
            if (downloadDialog.isShowing) return@setDownloadListener
            val fn = extractFileName(contentDisposition)// try to get file name from content disposition
            var fileName = fn ?: URLUtil.guessFileName(url, contentDisposition, mimeType)
            // The field is replaced on every request, so the isShowing check above always looks at
            // the newest dialog.
            downloadDialog =
                AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.webview_download_title))
                    .setMessage(
                        context.getString(
                            R.string.webview_download_message,
                            fileName
                        )
                    )
                    .setNegativeButton(context.getString(R.string.webview_download_cancel),
                        BaseWebViewDialogClickListener()
                    )
                    .setPositiveButton(context.getString(R.string.webview_download_ok)) { dialog, _ ->
                        runCatching { downloadFile(url, ua, mimeType, fileName) }
                            .onSuccess { showToast(R.string.start_downloading) }
                        // A failed enqueue is dropped silently with no toast, and the dialog
                        // closes either way.
                        dialog.dismiss()
                    }
                 .create()
            // Tapping outside the dialog closes it the same way Cancel does.
            downloadDialog.setCanceledOnTouchOutside(true)
            downloadDialog.safeShow()
        }
    }

    private fun makeUserAgent(desktopMode: Boolean): String {
        // The desktop string claims Windows. The mobile string is built from the device's Android
        // release, manufacturer, and model.
        val ua = if (desktopMode) "Mozilla/5.0 (Windows NT 10.0; Win64; x64) Chrome/121.0.6167"
        else "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; " +
              "${Build.MANUFACTURER} ${Build.MODEL}) " +
              "Chrome/121.0.6167 Mobile"
        val uaValue = PrefHelper.read("user_agent_value", "")
        // The chosen string is stored under "user_agent_value" only when it differs, so switching
        // modes rewrites it.
        if (uaValue.isEmpty() || uaValue != ua) {
            PrefHelper.write("user_agent_value", ua)
        }
        return ua
    }

    /**
     * The four settings change together. Desktop mode lays pages out at a wide viewport, zoomed
     * out to fit, with pinch zoom on; the on-screen zoom buttons stay hidden because
     * displayZoomControls is false.
     */
    fun setDesktopMode(deskMode: Boolean) {
        settings.apply {
            userAgentString = makeUserAgent(deskMode)
            useWideViewPort = deskMode
            builtInZoomControls = deskMode
            loadWithOverviewMode = deskMode
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setDefaultSettings() {
        settings.apply {
            // Required for the bridges added below to be callable from pages.
            javaScriptEnabled = true
            setSupportZoom(true)
            displayZoomControls = false
            textZoom = 100
            allowContentAccess = true
            allowFileAccess = true
            domStorageEnabled = true
            defaultTextEncodingName = "UTF-8"
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Pages cannot open popups or new windows; such requests stay in this view.
            javaScriptCanOpenWindowsAutomatically = false
            setSupportMultipleWindows(false)
            setGeolocationEnabled(true)
            loadsImagesAutomatically = true
            blockNetworkLoads = false
        }
        setLayerType(LAYER_TYPE_HARDWARE, null)
        overScrollMode = OVER_SCROLL_NEVER
        // Each bridge from the factory is exposed to page scripts as a global under its
        // bridgeName.
        JavascriptInterfaceFactory.all(context).forEach {
            // add javascript interface
            addJavascriptInterface(it, it.bridgeName)
        }
    }

    /**
     * Any exception from the superclass call is dropped. This covers the call made in
     * setDefaultSettings.
     */
    override fun setOverScrollMode(mode: Int) {
        runCatching { super.setOverScrollMode(mode) }
    }

    /**
     * Used by the Cancel button, which only closes the dialog.
     */
    internal class BaseWebViewDialogClickListener: DialogInterface.OnClickListener
    {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
