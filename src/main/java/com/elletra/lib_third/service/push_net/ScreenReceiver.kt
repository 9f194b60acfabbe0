/*
 * Receiver that requests the Firebase token through PushNetHelper each time the screen turns on,
 * logging first when OPEN_LOGGER is true.
 */
package com.elletra.lib_third.service.push_net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.ixvodor.base.BuildConfig

class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Either argument can be null, so the receiver exits early.
        if (intent == null || context == null) return
        // Only screen-on is handled; any other action is ignored.
        when(intent.action){
            Intent.ACTION_SCREEN_ON ->{
                if (BuildConfig.OPEN_LOGGER == true) Log.e("PUSH_BINDING", "FirebasePush screen on get token", null)
                PushNetHelper.getFirebaseToken()
            }
        }
    }
}
