/*
 * Builds and shows a modal two-button dialog as soon as it is constructed. The title is always
 * set. The message is set only when it is non-empty. Each button runs its optional callback and
 * then dismisses the dialog. Back and outside touches do not close it, so only the buttons do.
 */
package com.ixvodor.base.common

import android.content.Context
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.ixvodor.base.R
import com.ixvodor.base.databinding.DialogSimpleMessageBinding
import com.ixvodor.browser.ext.gone

class SimpleAlertDialog(context: Context, titleLabel:String, titleGravity:Int = Gravity.CENTER, messageLabel:String = "", msgGravity: Int = Gravity.CENTER,
                        leftLabel:String = context.getString(R.string.back), rightLabel:String = context.getString(R.string.continue_label),
                        leftPress: (()-> Unit)? = null, rightPress: (()-> Unit)? = null) {

    /**
     * The created AlertDialog, already showing once construction ends.
     */
    var get: AlertDialog

    init {
        val binding = DialogSimpleMessageBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        get = dialog
        // A transparent window background lets the layout's own background show; the dim behind is
        // 0.6.
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(TRANSPARENT))
            val layoutParams = attributes
            layoutParams.dimAmount = 0.6f
            attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(false)
        // Returning true for every back-key event consumes it, so back never cancels the dialog.
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        // Views are filled in after show; the binding already holds the inflated views, so the
        // order does not matter to them.
        dialog.show()
        binding.title.run {
            text = titleLabel
            gravity = titleGravity
        }
        if (messageLabel.isNotEmpty()) {
            binding.message.run {
                gone(false)
                text = messageLabel
                gravity = msgGravity
            }
        }
        binding.leftBtn.run {
            text = leftLabel
            // The callback runs before dismiss, so it sees the dialog still open.
            setOnClickListener {
                leftPress?.invoke()
                dialog.dismiss()
            }
        }
        binding.rightBtn.run {
            text = rightLabel
            setOnClickListener {
                rightPress?.invoke()
                dialog.dismiss()
            }
        }
    }
}
