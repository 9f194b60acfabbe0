package com.elletra.tools.process.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.ixvodor.base.cst.Global

/**
 * A short vibration that confirms an app was stopped.
 */
object VibratorUtil {
    /** Vibrates the device for 50 ms, when it has a vibrator. */
    fun vibratorDevice() {
        val vibrator = Global.cxt.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (vibrator.hasVibrator()) vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
