/*
 * Opens the app's host screens for other modules: the splash screen with a source tag, the browser
 * with a search text, and a PendingIntent that launches the splash screen for a given key. Both
 * splash paths pass their tag in a "src" extra that the splash screen receives.
 */
package com.ixvodor.browser.services

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.auto.service.AutoService
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.reCode
import com.ixvodor.base.service.IOpenHostPage
import com.ixvodor.browser.splash.SplashActivity
import com.ixvodor.browser.webview.BrowserActivity
import com.elletra.notification.utils.NotificationUtil

@AutoService(IOpenHostPage::class)
class OpenHostPage: IOpenHostPage {
    override fun openSplashPage(src: String?) {
        // Uses the global context, so FLAG_ACTIVITY_NEW_TASK is needed to start the activity
        // outside an Activity.
        val cxt = Global.cxt
        // bundleOf never returns null, so the extras are always added, even when src is null.
        val bundle: Bundle? = bundleOf("src" to src)
        val intent = Intent(cxt, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        bundle?.let { intent.putExtras(it) }
        cxt.startActivity(intent)
    }

    override fun openBrowserPage(ctx: Activity, searchTxt: String) {
        BrowserActivity.start(ctx, searchTxt)
    }

    /**
     * 创建Pending Intent
     *
     * @param key 来源
     */
    override fun createPendingIntent(key: String): PendingIntent {
        val intent = Intent(Global.cxt, SplashActivity::class.java)
        intent.putExtras(bundleOf("src" to key))
        // On Android 14 and later, the options explicitly allow the PendingIntent to start its
        // activity from the background; earlier versions pass null options.
        val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle()
        } else null
        return PendingIntent.getActivity(Global.cxt, reCode, intent, NotificationUtil.pendingIntentFlag, options)
    }

    override fun openHostPage(bundle: Bundle?) {

    }
}
