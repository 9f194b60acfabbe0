/*
 * Shows a full-screen loading overlay that stays open until a close_dialog_action broadcast
 * arrives carrying the same uniqueKey it was started with, then finishes itself. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.ixvodor.base.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import com.ixvodor.base.base.BaseDialogActivity
import com.ixvodor.base.common.LoadingOverlay
import com.ixvodor.base.ext.registerReceiverExt

class TransFullScreenActivityDialog : BaseDialogActivity<LoadingOverlay>() {

    lateinit var closeReceiver: BroadcastReceiver

    override fun getContentView() = LoadingOverlay(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uniqueKey = intent.getIntExtra("uniqueKey", 0)

        closeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A missing extra or a key of 0 is ignored by the check below, so a dialog started
                // without a uniqueKey cannot be closed this way.
                val broadcastSystemOverKey = intent?.getIntExtra("uniqueKey", 0)
                if ("close_dialog_action" == intent?.action) {
                    if (broadcastSystemOverKey != null && broadcastSystemOverKey != 0) {
                        if (broadcastSystemOverKey != null && uniqueKey == broadcastSystemOverKey) {
                            finish()
                        }
                    }
                }
            }
        }

        registerReceiverExt(closeReceiver, IntentFilter().apply {
            addAction("close_dialog_action")
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(closeReceiver)
    }
}
