/*
 * Once FirebaseApp has been started, requests the Firebase push token through PushNetHelper. It
 * then registers a ScreenReceiver for screen-on broadcasts on the context it is given.
 */
package com.ixvodor.browser.initializer

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.startup.Initializer
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.initializer.BaseAsyncInitializer
import com.elletra.lib_third.service.push_net.PushNetHelper
import com.elletra.lib_third.service.push_net.ScreenReceiver

class FirebasePushInitializer : BaseAsyncInitializer<Unit>() {
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(FirebaseInitializer::class.java)
    }

    override suspend fun performInitialization(context: Context) {
        if (BuildConfig.OPEN_LOGGER) Log.e("PUSH_BINDING", "FirebasePush Initializer get token", null)
        PushNetHelper.getFirebaseToken()
        val screenReceiver = ScreenReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        // ACTION_SCREEN_ON is delivered only to receivers registered at runtime, not to ones
        // declared in the manifest, so the registration has to happen in code.
        context.registerReceiver(screenReceiver, filter)
    }
}
