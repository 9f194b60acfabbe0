/*
 * Initializes the shared ICloudManager singleton without dependencies and returns it as the
 * result, so initializers that list it can read cloud values.
 */
package com.ixvodor.browser.initializer

import android.content.Context
import androidx.startup.Initializer
import com.ixvodor.base.service.ICloudManager

class FirebaseRemoteConfigInitializer : Initializer<ICloudManager?> {
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }

    override fun create(context: Context): ICloudManager {
        return ICloudManager.get().apply {
            initialize()
        }
    }
}
