/*
 * Bundles the browser screen's no-argument actions into one callable object, and the integer id
 * picks the action when it is invoked. Ids 0 and the else branch fetch view models, and ids 8 and
 * 9 build the activity's client objects. Ids 1 to 7 act on the web view, bookmarks, search bar,
 * menu or other activities and return Unit. The menu action (5) wires its popup callbacks back to
 * new instances of this class and of BrowserCallbackLambda, so the ids in both classes must stay
 * in step.
 */
package com.ixvodor.browser.webview

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvodor.browser.bookmark.BookmarksViewModel
import com.ixvodor.browser.ext.visible
import com.ixvodor.browser.history.HistoryViewModel
import com.ixvodor.browser.popup.MenuPopupWindow
import com.ixvodor.browser.search.SearchActivity
import kotlinx.coroutines.launch

internal class BrowserActionLambda(private val activity: BrowserActivity, private val id: Int) :
    () -> Any? {
    override fun invoke(): Any {
        // Any id outside 0 to 9 falls to the else branch and yields the bookmarks view model, for
        // example id 10 or -1.
        return when (id) {
            0 -> ViewModelProvider(activity).get(HistoryViewModel::class.java)

            1 -> {
                activity.mWebview?.reload()
                Unit
            }

            2 -> {
                // The exit work suspends, so it runs in the activity's lifecycle scope and stops
                // if that scope is cancelled first.
                activity.lifecycleScope.launch {
                    BrowserExitCoroutine(activity)
                }
                Unit
            }

            3 -> {
                activity.binding?.aDsv?.let { aDsv ->
                    val hideCallback = activity.delayTask ?: Runnable { aDsv.visible(false) }
                    // Storing the runnable means later taps reuse the same instance, so
                    // removeCallbacks can cancel the pending hide and the 3000 ms timer restarts
                    // from the latest tap.
                    activity.delayTask = hideCallback
                    aDsv.visible(true)
                    aDsv.removeCallbacks(hideCallback)
                    aDsv.postDelayed(hideCallback, 3000L)
                }
                activity.insertBookmark()
                Unit
            }

            4 -> {
                // The keyboard and insets are set before initView. Its four callbacks run
                // find-in-page, report match counts, step through matches and close the search.
                activity.binding?.searchDialogView?.let { searchDialogView ->
                    activity.showKeyBoard(searchDialogView.getEditView())
                    searchDialogView.windowInset(activity.windowInset)
                    searchDialogView.initView(
                        { text, editText -> BrowserSearchCallbackLambda(activity, 0)(text, editText) },
                        SearchFindResultLambda(activity, searchDialogView),
                        FindNextHandler(activity, searchDialogView),
                        { editText -> BrowserCallbackLambda(activity, 2)(editText) }
                    )
                    activity.binding?.searchDialogView?.visible(true)
                }
                Unit
            }

            5 -> {
                val menuPopupWindow = MenuPopupWindow(activity, true)
                val ivMenu = activity.binding?.ivMenu
                // ivMenu is forced non-null, so this action requires the binding to be present
                // when the menu is opened.
                menuPopupWindow.popup(
                    ivMenu!!,
                    { BrowserActionLambda(activity, 3)() },
                    { desktopMode -> BrowserCallbackLambda(activity, 0)(desktopMode) },
                    { menuPopup -> BrowserCallbackLambda(activity, 1)(menuPopup) },
                    { BrowserActionLambda(activity, 4)() }
                )
                Unit
            }

            6 -> {
                activity.startActivity(
                    Intent(activity, SearchActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
                Unit
            }

            7 -> {
                activity.showBookmarkEditDialog()
                Unit
            }

            8 -> activity.BrowserChromeClient()

            9 -> activity.BrowserWebViewClient()

            else -> ViewModelProvider(activity).get(BookmarksViewModel::class.java)
        }
    }
}
