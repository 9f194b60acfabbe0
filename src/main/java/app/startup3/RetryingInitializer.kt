/*
 * Runs a processor's initialization with the application context. If that throws anything, it logs
 * the error and retries once on the main thread, then returns null.
 */
package app.startup3

import android.content.Context
import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.initializer.BaseAsyncInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetryingInitializer(
    private val processor: BaseAsyncInitializer, private val context: Context
) {
    // 出错时打印异常并切到主线程重试一次，此时返回 null
    suspend fun runInitialization(): Any? = try {
        if (BuildConfig.OPEN_LOGGER) Log.e(processor.TAG, "Begin run Initialization", null)
        processor.performInitialization(context.applicationContext)
    } catch (e: Throwable) {
        e.printStackTrace()
        if (BuildConfig.OPEN_LOGGER) Log.e(processor.TAG, "is crash, to main thread try again", e)
        // The retry's result is discarded, and an exception thrown by the retry propagates to the
        // caller.
        withContext(Dispatchers.Main) {
            AppContextInitializer(processor, context)()
        }
        null
    }
}
