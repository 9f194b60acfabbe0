/*
 * Base dialog fragment for asking for the floating permission. Subclasses build the dialog
 * themselves and use the two callbacks and showPermissionGuide, which opens the guide screen.
 */
package com.ixvodor.browser.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.ixvodor.browser.guide.GrantPermissionGuideActivity

open class RequestFloatingPermissionDialog : DialogFragment() {
    override fun onResume() {
        super.onResume()
        dialog?.let {
            // The back key closes the dialog and reports to cancelCallback; returning false leaves
            // the key event unconsumed.
            it.setOnKeyListener { di: DialogInterface, i: Int, keyEvent: KeyEvent ->
                if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                    di.dismiss()
                    cancelCallback?.invoke()
                }
                false
            }
        }
    }
    open fun showPermissionGuide() {
        GrantPermissionGuideActivity.start(requireContext())
    }
    var cancelCallback: (() -> Unit)? = null

    var sureCallback: (() -> Unit)? = null
}
