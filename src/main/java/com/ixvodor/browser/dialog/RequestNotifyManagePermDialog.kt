/*
 * Shows a full-screen bottom-style dialog that asks for notification-management permission, with a
 * try-now button and a skip button. onCreateDialog inflates the binding, builds the dialog and
 * wires the buttons, and onDismiss then reports the result. The try-now path sets dismissByOk
 * before dismissing, so onDismiss skips cancelCallback and sureCallback is the one that runs.
 * Skip, the back key or any other dismissal leaves the flag false, so cancelCallback runs instead.
 */
package com.ixvodor.browser.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixvodor.browser.AppResources
import com.ixvodor.browser.databinding.DialogRequestNotifyManageBinding
import com.ixvodor.browser.ext.clickWithDebounce

/**
 * 请求通知管理权限
 *
 */
class RequestNotifyManagePermDialog() :DialogFragment() {
    var binding:DialogRequestNotifyManageBinding? = null
    var dismissByOk = false
    private var currentDialog :Dialog? = null

    var sureCallback:(()->Unit)? = null
    var cancelCallback:(()->Unit)? = null
    private fun initView(){
        binding?.apply {
            tvTryNow.clickWithDebounce {
                dismissByOk = true
                dismissAllowingStateLoss()
                sureCallback?.invoke()
            }
            tvSkip.clickWithDebounce {
                dismissAllowingStateLoss()
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogRequestNotifyManageBinding.inflate(layoutInflater)
        currentDialog = Dialog(requireContext(), AppResources.style.BottomDialog)
        currentDialog!!.setContentView(binding!!.root)
        currentDialog!!.window?.attributes?.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Touching outside cannot close the dialog, but the back key still can, and that counts as
        // a cancel.
        currentDialog!!.setCanceledOnTouchOutside(false)
        initView()
        return currentDialog!!
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.apply {
            // Stops the animation view, if this layout has one, when the view is torn down.
            lottie?.cancelAnimation()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissByOk){
            cancelCallback?.invoke()
        }
    }
}
