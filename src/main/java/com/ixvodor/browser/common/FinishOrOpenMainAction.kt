/*
 * Click action for the editor's top bar: mode 0 closes the editor activity, and any other mode
 * starts MainActivity.
 */
package com.ixvodor.browser.common

import android.content.Context
import android.content.Intent
import com.ixvodor.browser.MainActivity

class FinishOrOpenMainAction(
        private val activity: EditCloudActivity,
        private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Mode 0 is the one the back button uses.
            0 -> activity.finish()
            else -> {
                val ctx: Context = activity
                val intent = Intent(ctx, MainActivity::class.java)
                // This branch does not finish the editor.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }
    }
}
