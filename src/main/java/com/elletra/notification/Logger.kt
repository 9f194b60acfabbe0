/*
 * Logs lazily: the message lambda runs only when OPEN_LOGGER is set.
 */
package com.elletra.notification

import android.util.Log
import com.ixvodor.base.BuildConfig

inline fun logger(exception: Throwable? = null, block: () -> String) {
    if (BuildConfig.OPEN_LOGGER)
        Log.e("Notification-----", block(), exception)
}
