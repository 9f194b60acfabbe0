/*
 * Closes the dissuade dialog activity. Action 0 first reports RESULT_OK with the activity's own
 * intent, and any other value finishes without setting a result.
 */
package com.elletra.tools.common

import android.app.Activity

/**
 * 关闭弹窗
 */
class DissuadeDialogCloser(
    private val action: Int,
    private val activity: DissuadeDialogActivity
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            else -> activity.finish()
        }
    }
}
