/*
 * Shows a two-button dialog whose text depends on the module type and hands the choice to
 * DissuadeDialogCloser: 0 for leave, 1 for stay. The close receiver is registered at the end of
 * initView and unregistered in onDestroy.
 */
package com.elletra.tools.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ixvodor.base.ext.registerReceiverExt
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.ActivityDissuadeBinding

/**
 * Asks whether to leave a running tool. Opened by the tool hosts with a "uniqueKey" extra (and, for
 * the process manager, "module_type"/"module_type_count"); the host's "tools_close_dialog_action"
 * broadcast with the same key closes it.
 */
class DissuadeDialogActivity : BaseActivity<ActivityDissuadeBinding>() {

    /**
     * Read lazily from the launching intent. It is 0 when the extra is absent, and the receiver
     * treats 0 as "no key", so a dialog opened without one never closes by broadcast.
     */
    private val uniqueKey: Int by lazy { intent.getIntExtra("uniqueKey", 0) }

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra gives 0, which never matches. For example, key 7
            // sent to a dialog opened with key 7 finishes it.
            val key = intent?.getIntExtra("uniqueKey", 0) ?: 0
            if (key != 0 && key == uniqueKey) finish()
        }
    }

    override fun initView() {
        binding?.run {
            title.setText(R.string.dissuade_title)
            // This count is used only by the process message and is 0 when the extra is absent.
            val count = intent.getIntExtra("module_type_count", 0)
            message.text = if (intent.getStringExtra("module_type") == "process") {
                getString(R.string.dissuade_process_message, count)
            } else {
                getString(R.string.dissuade_message)
            }
            leftBtn.setText(R.string.dissuade_leave)
            rightBtn.setText(R.string.dissuade_stay)
            leftBtn.clickWithDebounce { DissuadeDialogCloser(0, this@DissuadeDialogActivity)() }
            rightBtn.clickWithDebounce { DissuadeDialogCloser(1, this@DissuadeDialogActivity)() }
        }
        // Registration comes after the views are set up, and onDestroy undoes it.
        registerReceiverExt(closeReceiver, IntentFilter("tools_close_dialog_action"))
    }

    override fun onDestroy() {
        unregisterReceiver(closeReceiver)
        super.onDestroy()
    }
}
