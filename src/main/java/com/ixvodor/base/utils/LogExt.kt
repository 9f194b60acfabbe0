package com.ixvodor.base.utils

import android.util.Log

/**
 * Logs this text followed by [message] at debug level under [tag].
 */
fun String.d(message: String?, tag: String) {
    Log.d(tag, this + message)
}
