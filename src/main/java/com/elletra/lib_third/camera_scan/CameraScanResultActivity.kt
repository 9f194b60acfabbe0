/*
 * Displays the string passed in the "text" intent extra, decides by its scheme prefix whether it
 * is a link or plain text, and sets the icon and buttons to match. Each of the four buttons gets a
 * CameraScanResultClickListener holding the text and an action code, and the companion's static
 * entry points forward to the private copy, share and search helpers. Searching or visiting opens
 * a browser page and then closes this screen.
 */
package com.elletra.lib_third.camera_scan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.ixvodor.base.service.IOpenHostPage
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.utils.generateFullUrl
import com.ixvodor.lib_third.R
import com.ixvodor.lib_third.databinding.ActivityCameraScanResultAvtivityBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraScanResultActivity : BaseActivity<ActivityCameraScanResultAvtivityBinding>() {
    companion object {
        /** Copy's click ([CameraScanResultClickListener] action 0). */
        @JvmStatic
        fun onCopyClick(activity: CameraScanResultActivity, text: String, view: View) = activity.copyToClipboard(text)

        /** Share's click (action 1). */
        @JvmStatic
        fun onShareClick(activity: CameraScanResultActivity, text: String, view: View) = activity.shareText(text)

        /** Search's click (action 2). */
        @JvmStatic
        fun onSearchClick(activity: CameraScanResultActivity, text: String, view: View) = activity.searchContent(text)

        /** Visit's click (action 3). */
        @JvmStatic
        fun onVisitClick(activity: CameraScanResultActivity, text: String, view: View) = activity.searchContent(text)
    }

    /**
     * Resolved on first use and then cached, so binding must already be non-null at that moment or
     * the !! throws.
     */
    private val viewBinding by lazy { binding!! }

    init {
        // Runs at construction, before any lifecycle callback of this activity.
        statusBarColor = com.ixvodor.base.R.color.f6f6f6
    }

    override fun initView() {
        super.initView()

        viewBinding.toolBar.tvTopBarTitle.text = getString(R.string.scan_result)

        viewBinding.toolBar.ivBack.setOnClickListener {
            finish()
        }

        // Without an intent or a "text" extra nothing below runs: content and time keep their
        // layout values and the action buttons get no listeners.
        intent?.let { intent ->

            intent.getStringExtra("text")?.let { textString ->
                when {
                    textString.startsWith("http://") || textString.startsWith("https://") -> {
                        handleLinkState(viewBinding)
                    }
                    else -> {
                        handleTextState(viewBinding)
                    }
                }

                viewBinding.content.text = textString

                // Stamps the moment this screen is set up, with weekday, day, month name, year and
                // 24-hour time in the device locale.
                viewBinding.time.text =
                    SimpleDateFormat("EEE, dd MMM yyyy HH:mm", Locale.getDefault()).format(Date())

                // Each listener captures this activity and the same text, so every action works on
                // the displayed string.
                viewBinding.copy.setOnClickListener(CameraScanResultClickListener(this, textString, 0))

                viewBinding.share.setOnClickListener(CameraScanResultClickListener(this, textString, 1))

                viewBinding.search.setOnClickListener(CameraScanResultClickListener(this, textString, 2))

                viewBinding.visterBtn.setOnClickListener(CameraScanResultClickListener(this, textString, 3))

            }
        }
    }

    /**
     * Link and text states are mutually exclusive: exactly one of the visit and search buttons
     * ends up visible.
     */
    private fun handleLinkState(viewBinding: ActivityCameraScanResultAvtivityBinding) {
        viewBinding.icon.setImageResource(R.drawable.ic_brwoser_small)
        viewBinding.visterBtn.isVisible = true
        viewBinding.search.isVisible = false
    }

    private fun handleTextState(viewBinding: ActivityCameraScanResultAvtivityBinding) {
        viewBinding.icon.setImageResource(R.drawable.ic_text)
        viewBinding.visterBtn.isVisible = false
        viewBinding.search.isVisible = true
    }

    /**
     * Replaces the primary clip with a plain-text clip labeled "Copied Text", then confirms with a
     * short toast.
     */
    private fun copyToClipboard(text: String) {
        val clipboardManager: ClipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Copied Text", text)
        clipboardManager.setPrimaryClip(clipData)


        Toast.makeText(this, getString(R.string.copied_to_the_clipboard), Toast.LENGTH_SHORT).show()
    }

    /**
     * Lets the user pick any app accepting ACTION_SEND with text/plain, shown in a chooser titled
     * "Share to".
     */
    private fun shareText(text: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, "Share to"))
    }

    /**
     * Serves both search and visit: the text goes through generateFullUrl, the host page opens the
     * result, and finishing keeps back navigation from returning here.
     */
    private fun searchContent(text: String) {
        val searchUrl = generateFullUrl(text)

        IOpenHostPage.get().openBrowserPage(this, searchUrl)

        finish()
    }
}
