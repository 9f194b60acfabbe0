package logger

import android.util.Log

/**
 * The app's debug log: each line goes to Logcat at error level. Callers log only when
 * BuildConfig.OPEN_LOGGER is set.
 */
object DebugLog {
    /**
     * Logs [prefix] followed by [value] under [tag], so ("state ", 2) logs "state 2".
     */
    fun logError(prefix: String, value: Int, tag: String, throwable: Throwable?) {
        Log.e(tag, prefix + value, throwable)
    }

    /**
     * Logs [prefix] followed by [value] under [tag].
     */
    fun printLog(prefix: String, throwable: Throwable?, value: String, tag: String) {
        Log.e(tag, prefix + value, throwable)
    }
}
