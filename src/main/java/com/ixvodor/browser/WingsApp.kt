/*
 * Application class that clears Glide's memory cache on every low-memory and trim-memory callback,
 * logging each callback when OPEN_LOGGER is set.
 */
package com.ixvodor.browser

import android.app.Application
import android.util.Log
import com.bumptech.glide.Glide
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global

class WingsApp : Application() {

    companion object {
        /**
         * Casts Global.cxt, so it throws unless that context is this application.
         */
        val get: WingsApp get() = Global.cxt as WingsApp
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("WingsApp", "onLowMemory", null)
        }
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("WingsApp", "onTrimMemory :: level : $level", null)
        }
        Glide.get(this).clearMemory()
    }
}
