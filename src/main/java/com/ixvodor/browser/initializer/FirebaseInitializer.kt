/*
 * Starts the default FirebaseApp synchronously, after the cloud config and NotificationInitializer
 * have run, so any initializer listing this one can use Firebase.
 */
package com.ixvodor.browser.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

class FirebaseInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(FirebaseRemoteConfigInitializer::class.java, NotificationInitializer::class.java)
    }
}
