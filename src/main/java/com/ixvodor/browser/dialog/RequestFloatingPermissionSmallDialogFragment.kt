/*
 * Builds the floating-permission prompt as a non-cancelable AlertDialog from an inflated layout
 * with allow and cancel buttons, on top of the base class's back-key handling and callbacks. Allow
 * closes the prompt, opens the guide screen and then reports to sureCallback; cancel closes it and
 * reports to cancelCallback.
 */
package com.ixvodor.browser.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.databinding.DialogRequestNotifiationPermissionBinding

class RequestFloatingPermissionSmallDialogFragment : RequestFloatingPermissionDialog() {
    private lateinit var viewBinding: DialogRequestNotifiationPermissionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = DialogRequestNotifiationPermissionBinding.inflate(layoutInflater)
        // Dismisses first, then requests the permission unless a confirm handler does, opens the guide screen, then reports.
        viewBinding.allow.setOnClickListener {
            dismiss()
            if (sureCallback == null) NotificationPermUtil.requestFloatingPermission(requireContext())
            showPermissionGuide()
            sureCallback?.invoke()
        }
        // The cancel button reports through cancelCallback directly, the same way the base class's
        // back-key listener does.
        viewBinding.cancel.setOnClickListener {
            dismiss()
            cancelCallback?.invoke()
        }
        return AlertDialog.Builder(requireContext()).setCancelable(false).setView(viewBinding.root).create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

}
