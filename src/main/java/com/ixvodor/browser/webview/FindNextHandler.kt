/*
 * Match-count callback: above zero it advances the web view's find forward and hides the find
 * field's keyboard; at zero or below it shows a no-match toast.
 */
package com.ixvodor.browser.webview

import android.widget.Toast
import com.ixvodor.base.cst.Global
import com.ixvodor.browser.R
import com.ixvodor.browser.webview.dialog.SearchFindDialog

class FindNextHandler(private val activity: BrowserActivity, private val dialog: SearchFindDialog) : (Int)->Unit{
    override fun invoke(matchCount: Int) {
        if (matchCount > 0) {
            activity.mWebview?.findNext(true)
            activity.hideKeyBoard(dialog.getEditView())
        } else {
            Toast.makeText(activity, Global.cxt.getString(R.string.toast_no_match_context), Toast.LENGTH_SHORT).show()
        }
    }
}
