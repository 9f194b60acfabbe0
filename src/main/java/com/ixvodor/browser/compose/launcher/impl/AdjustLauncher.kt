/*
 * Initialises Adjust from the main page when Global.initializedAdjust reports it has not been
 * done, and runs a second-day open check on each start.
 */
package com.ixvodor.browser.compose.launcher.impl

import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.adjust.sdk.Adjust
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.browser.compose.launcher.SimpleLifecycleLauncher
import com.elletra.ad.logger.AdLoggerProxy
import com.elletra.ad.utils.AdjustHelper

class AdjustLauncher(private val appCompatActivity: AppCompatActivity) :
    SimpleLifecycleLauncher(appCompatActivity) {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("adjust_init", "At main page,memory variable initializedAdjust value is ${Global.initializedAdjust}")
        }
        if (!Global.initializedAdjust) {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("adjust_init", "At main page start init adjust...")
            }
            AdjustHelper.initAdjust(appCompatActivity, "MainActivity")
            // Invoked directly at creation rather than from an onResume callback, and only on the
            // initialising path.
            Adjust.onResume()
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("adjust_init", "At main page invoke Adjust.onResume")
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs on every onStart, so it fires each time the activity becomes visible, not only at
        // launch.
        AdLoggerProxy.checkOpenAppAtSecondDay()
    }
}
