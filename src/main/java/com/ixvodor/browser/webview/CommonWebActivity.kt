/*
 * Shows a single page in a freshly created, non-pooled BaseWebView, opened through start with
 * title and url extras. A missing or empty URL leaves the container empty and the title unchanged,
 * and the back button finishes the activity.
 */
package com.ixvodor.browser.webview

import android.content.Context
import android.content.Intent
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.databinding.ActivityCommonWebBinding
import com.ixvodor.browser.ext.clickWithDebounce

/**
 * html页面
 */
class CommonWebActivity : BaseActivity<ActivityCommonWebBinding>() {

    companion object {
        const val TITLE = "title"
        const val URL = "url"
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(URL, url)

            context.startActivity(intent)
        }
    }

    override fun initView() {
        val url = intent.getStringExtra(URL)

        if (!url.isNullOrEmpty()) {
            // The view gets a new instance on each creation and is added to the container only
            // after loadUrl is called.
            val web = BaseWebView(this)
            web.loadUrl(url)
            binding?.webContainer?.removeAllViews()
            binding?.webContainer?.addView(web)

            val title = intent.getStringExtra(TITLE)
            if (!title.isNullOrEmpty()) {
                binding?.clTop?.tvTopBarTitle?.text = title
            }
        }

        binding?.clTop?.ivBack?.clickWithDebounce {
            finish()
        }
    }
}
