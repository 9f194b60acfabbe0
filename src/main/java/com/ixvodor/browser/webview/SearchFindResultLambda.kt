/*
 * Reacts to a find-in-page match count. With at least one match it steps to a match and hides the
 * keyboard; otherwise it shows a short no-match toast.
 */
package com.ixvodor.browser.webview

import android.widget.Toast
import com.ixvodor.base.cst.Global
import com.ixvodor.browser.R
import com.ixvodor.browser.webview.dialog.SearchFindDialog

internal class SearchFindResultLambda(
    private val activity: BrowserActivity,
    private val searchDialog: SearchFindDialog
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Int).run {
            if (this > 0) {
                // Passing false makes findNext step backward through the matches.
                activity.mWebview?.findNext(false)
                activity.hideKeyBoard(searchDialog.getEditView())
            } else
                Toast.makeText(
                    activity,
                    Global.cxt.getString(R.string.toast_no_match_context),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }
}
