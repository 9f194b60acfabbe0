/*
 * Two-argument callbacks for the browser screen. Id 0 runs find-in-page for the text in the first
 * argument, and any other id saves a bookmark built from the two arguments through the activity's
 * view model.
 */
package com.ixvodor.browser.webview

import com.ixvodor.browser.database.entity.BookmarksEntity

internal class BrowserSearchCallbackLambda(private val activity: BrowserActivity, private val id: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any {
        return when (id) {
            0 -> {
                val text = first as String
                // Clearing first removes the previous query's highlights before the new
                // asynchronous search starts.
                activity.mWebview?.clearMatches()
                activity.mWebview?.findAllAsync(text)
                Unit
            }

            else -> {
                activity.vm.updateBookmark(
                    BookmarksEntity(
                        0,
                        (second as String?) ?: "",
                        (first as String?),
                        null,
                        "WB"
                    )
                )
                Unit
            }
        }
    }
}
