/*
 * Builds and shows a modal dialog as soon as it is constructed, with a title, a message, a submit
 * button and a close button. Tapping outside and pressing back do not close it, so only the two
 * buttons end it.
 */
package com.elletra.tools.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ixvodor.tools.databinding.DialogRequestPermissionsBinding

class RequestPermissionsDialog(
    context: Context,
    titleLabel: String = "Authorized",
    messageLabel: String = "Enabling permission helps you complete the setup",
    onAllow: View.OnClickListener? = null
) {
    init {
        //初始化具体的弹窗view
        val binding = DialogRequestPermissionsBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create().also {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible, over a 0.6 dim.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.attributes = it.window?.attributes?.apply {
                this.dimAmount = 0.6f
            }
        }
        // 设置对话框属性，例如取消触摸外部时消失
        dialog.setCanceledOnTouchOutside(false)
        // Returning true for the back key consumes it, so back never cancels the dialog; other
        // keys return false.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        dialog.show()

        //显示主体数据
        binding.title.text = titleLabel
        binding.subTitle.text = messageLabel

        //处理事件
        binding.submit.setOnClickListener {
            dialog.dismiss()
            // Runs after dismiss; with onAllow null, submit only closes the dialog.
            onAllow?.onClick(it)
        }
        binding.close.setOnClickListener {
            dialog.dismiss()
        }
    }
}
