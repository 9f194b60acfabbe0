/*
 * Holds replaceable callbacks bound to one activity: two write a tab list's size into the public
 * or private badge text, and one starts MainActivity in a new task.
 */
package com.ixvodor.browser.tab_history

import android.content.Intent
import com.ixvodor.browser.MainActivity

open class Action {

    private var activity: TabHistoryActivity

    constructor(activity: TabHistoryActivity) {
        this.activity = activity
    }

    /**
     * Only the list's size is shown, so an empty list displays 0.
     */
    var onPublicCountAction: (List<*>) -> Unit = { tabs: List<*> ->
        activity.viewbinding.publicTBarge.text = "${tabs.size}"
    }

    var onPrivateCountAction: (List<*>) -> Unit =
        { tabs: List<*> ->
            activity.viewbinding.privateTBarge.text = "${tabs.size}"
        }
    var openMainAction: (Unit) -> Unit = {
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
