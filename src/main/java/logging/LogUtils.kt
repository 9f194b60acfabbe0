package logging

import android.util.Log

/**
 * The tools' debug log: each line goes to Logcat. Callers log only when BuildConfig.OPEN_LOGGER is set.
 */
object LogUtils {
    /** Logs [prefix] followed by [message] under [tag], with [throwable] if there is one. */
    fun log(prefix: String, throwable: Throwable?, message: String?, tag: String) {
        Log.d(tag, prefix + message, throwable)
    }

    /** Logs [prefix] followed by [message] under [tag] at error level, with [throwable] if there is one. */
    fun logError(prefix: String, throwable: Throwable? = null, message: String?, tag: String) {
        Log.e(tag, prefix + message, throwable)
    }
}
