/*
 * Observes the selected tab and switches screens when the selection crosses between a home-page
 * tab and any other tab. A shared ObjectRef holds the last tab seen, and each change is compared
 * against it. When the selection crosses in either direction, the matching activity is started in
 * a new task and this one finishes. Otherwise, only the reference is updated.
 */
package com.ixvodor.browser.tab_history

import android.content.Intent
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.ixvodor.base.BuildConfig
import com.ixvodor.browser.MainActivity
import com.ixvodor.browser.database.entity.TabHistoryEntity
import com.ixvodor.browser.webview.BrowserActivity
import kotlin.jvm.internal.Ref

open class TabHistoryEntityObserver(
    private var previousTab: Ref.ObjectRef<TabHistoryEntity?>, private var activity: TabHistoryActivity
) : Observer<TabHistoryEntity> {

    override fun onChanged(newTab: TabHistoryEntity) {
        when {

            // A null previous tab is only logged and is never assigned here, so the observer
            // reacts only once the reference already holds a tab.
            previousTab.element == null -> {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e("OnSelectedTab", "Recode Tab is null ", null)
                }
            }

            else -> {
                if (BuildConfig.OPEN_LOGGER) {
                    val oldUrl = previousTab.element!!.url
                    Log.e(
                        "OnSelectedTab",
                        """
                        newTab.url:${newTab.url}
                        old: ${oldUrl}
                        """.trimIndent(), null
                    )
                }
                // For example, moving from a web tab to home opens MainActivity, while moving from
                // home to home changes nothing but the reference.
                if (newTab.isHomePage()) {
                    if (!previousTab.element!!.isHomePage()) {
                        if (BuildConfig.OPEN_LOGGER) {
                            Log.e("OnSelectedTab", "startActivityExt<MainActivity>()", null)
                        }
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else {
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e("OnSelectedTab", "selectedTab.url:" + previousTab.element!!.isHomePage(), null)
                    }
                    if (previousTab.element!!.isHomePage()) {
                        if (BuildConfig.OPEN_LOGGER) {
                            Log.e("OnSelectedTab", "startActivityExt<BrowserActivity>", null)
                        }
                        // The new tab's url is passed to BrowserActivity as an extra under the key
                        // "url".
                        val bundle = bundleOf("url" to newTab.url)
                        val intent = Intent(activity, BrowserActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
                // This runs after any navigation too, so the next change is compared with this
                // tab.
                previousTab.element = newTab
            }
        }
    }
}
