/*
 * Click handler for the scan button. It logs the click, sends a scan analytics event and opens the
 * camera scanner screen.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import android.content.Context
import android.content.Intent
import android.util.Log

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.lib_third.camera_scan.CameraScannerActivity

class ScanClickAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("homeScreen-", "qrScanOnClick", null)
        }
        IEventLoggerManager.get()
            .firebaseEvent("mains_click", "scan")
        val intent = Intent(context, CameraScannerActivity::class.java)
        // NEW_TASK lets startActivity work even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
