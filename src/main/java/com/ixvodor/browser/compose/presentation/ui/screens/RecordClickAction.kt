/*
 * Click handler for the microphone button. It logs the click, then opens the speech screen if
 * audio recording is granted; otherwise it either asks the system for the permission or shows the
 * app's own permission dialog.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.accompanist.permissions.PermissionState
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.registers.MainPageRegisterHelper
import com.ixvodor.browser.search.voice.SpeechActivity

class RecordClickAction(
    private val context: Context,
    private val permissionState: PermissionState
) : () -> Unit {
    override fun invoke() {
        // The debug log is written only when OPEN_LOGGER is on, but the analytics event below is
        // sent on every click.
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("homeScreen-", "recordOnClick", null)
        }
        IEventLoggerManager.get()
            .firebaseEvent("mains_click", "micc_click")

        val hasRecordPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        // 1、录音权限已经申请过了，这里跳转到语音识别页
        if (hasRecordPermission) {
            val intent = Intent(context, SpeechActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // The cast requires the context to be an Activity, and any other Context throws here.
            // Android returns false both before the first request and after the user has chosen
            // not to be asked again.
            val shouldShowPermRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    Manifest.permission.RECORD_AUDIO
                )
            // 2、权限没有申请过，这里第一次申请权限
            if (!shouldShowPermRationale) {
                permissionState.launchPermissionRequest()
            } else {
                // This branch runs once the user has denied the permission at least once, so the
                // app explains the request itself.
                MainPageRegisterHelper.showRecordPermDialog()
            }
        }
    }
}
