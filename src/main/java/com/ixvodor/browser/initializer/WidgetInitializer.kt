/*
 * Refreshes the app's home-screen widgets at startup, but only when WingsAppWidgetProvider reports
 * them installed. The update runs on IO and nothing waits for it.
 */
package com.ixvodor.browser.initializer

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import app.startup2.updateWidgets
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.initializer.BaseAsyncInitializer
import com.ixvodor.browser.provider.WingsAppWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WidgetInitializer : BaseAsyncInitializer<Unit>() {

    override fun dependencies(): List<Class<out Initializer<*>>> = arrayListOf(BaseInitializer::class.java)

    override suspend fun performInitialization(p0: Context) {
        if (!WingsAppWidgetProvider.isInstalled()) {
            return
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("WidgetInitializer", "update app widgets")
        }
        // MainScope is paired with Dispatchers.IO, so the update runs on IO. performInitialization
        // returns as soon as the update is launched.
        MainScope().launch(Dispatchers.IO) { updateWidgets(p0) }
    }
}
