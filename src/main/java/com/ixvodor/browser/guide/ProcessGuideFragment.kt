/*
 * Shows a full-screen, non-cancelable guide dialog that logs a show event when it is created and
 * closes from its start button or the back key.
 */
package com.ixvodor.browser.guide

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.R
import com.ixvodor.browser.databinding.FragmentProcessGuideBinding
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.safeDismiss

class ProcessGuideFragment : DialogFragment() {
    /**
     * Invoked only on the back-key path, not when the start button dismisses the dialog; cleared
     * in onDestroyView.
     */
    var closeCallback: (() -> Unit)? = null //关闭回调
    private lateinit var binding: FragmentProcessGuideBinding
    private var dialog: Dialog? = null

    private fun initView() {
        IEventLoggerManager.get().firebaseEvent("first_process_pop_show")
        binding.tvStart.clickWithDebounce() { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentProcessGuideBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.setContentView(binding.root)
        // Cancel is turned off, so back does not close the dialog on its own; the key listener
        // below handles it instead.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Returning false leaves the key event unconsumed; the check looks only at the key code,
        // not the action.
        dialog.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.safeDismiss()
                closeCallback?.invoke()
            }
            return@setOnKeyListener false
        }
        this.dialog = dialog
        // Must follow the inflate above, because initView reads binding.
        initView()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback and the dialog reference keeps them from outliving the view.
        closeCallback = null
        dialog = null
    }
}
