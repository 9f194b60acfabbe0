/*
 * Runs the processor's initialization once, passing the application context instead of the context
 * it was given.
 */
package app.startup3

import android.content.Context
import com.ixvodor.base.initializer.BaseAsyncInitializer

// 用 application context 执行一次初始化
class AppContextInitializer(
    private val processor: BaseAsyncInitializer, private val context: Context
) {
    suspend operator fun invoke() {
        processor.performInitialization(context.applicationContext)
    }
}
