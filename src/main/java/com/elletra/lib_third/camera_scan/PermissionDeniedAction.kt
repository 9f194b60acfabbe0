/*
 * Handles a refused camera permission by showing a short toast with the not-granted message and
 * then finishing the activity.
 */
package com.elletra.lib_third.camera_scan

import android.widget.Toast
import com.ixvodor.lib_third.R

internal class PermissionDeniedAction(private val activity: CameraScannerActivity)  : Function0<Unit> {
    override fun invoke() {
        Toast.makeText(
            activity,
            activity.getString(R.string.permissions_not_granted_by_the_user),
            Toast.LENGTH_SHORT
        ).show()
        activity.finish()
    }
}
