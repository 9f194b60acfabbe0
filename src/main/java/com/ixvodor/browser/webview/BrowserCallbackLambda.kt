/*
 * Single-argument callbacks for the browser screen, chosen by id. Id 0 switches desktop mode, id 1
 * closes the menu popup and opens tab history, and any other id hides the keyboard and clears
 * find-in-page highlights. The argument is cast to the type each id expects, so an argument of the
 * wrong type throws ClassCastException.
 */
package com.ixvodor.browser.webview

import android.content.Intent
import androidx.appcompat.widget.AppCompatEditText
import com.ixvodor.browser.popup.MenuPopupWindow
import com.ixvodor.browser.tab_history.TabHistoryActivity

internal class BrowserCallbackLambda(private val activity: BrowserActivity, private val id: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        return when (id) {
            0 -> {
                val desktopMode = value as Boolean
                activity.mWebview?.setDesktopMode(desktopMode)
                activity.mWebview?.reload()
                // Emptying the pool makes obtain create fresh views for other tabs. The cache's
                // removal hook spares the view currently on screen.
                WebViewPool.clear()
            }

            1 -> {
                (value as MenuPopupWindow).dismiss()
                activity.tabHistoryLauncher.launch(
                    Intent(activity, TabHistoryActivity::class.java)
                )
            }

            else -> {
                activity.hideKeyBoard(value as AppCompatEditText)
                activity.mWebview?.clearMatches()
                Unit
            }
        }
    }
}
