/*
 * Initializes WorkManager with a default Configuration when it is not set up yet, then returns the
 * instance. It has no dependencies, so other initializers can await it.
 */
package com.ixvodor.browser.initializer

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.WorkManager
import com.ixvodor.base.initializer.BaseAsyncInitializer

class WorkManagerInitializer : BaseAsyncInitializer<WorkManager>() {

    companion object {
        /**
         * Logger is a restricted WorkManager API, hence the lint suppression.
         */
        @SuppressLint("RestrictedApi")
        private val WM_TAG = Logger.tagWithPrefix("WrkMgrInitializer")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    @SuppressLint("RestrictedApi")
    override suspend fun performInitialization(context: Context): WorkManager {
        Logger.get().debug(WM_TAG, "Initializing WorkManager with default configuration.")
        // WorkManager throws if initialized twice, so this check makes repeated runs return the
        // existing instance.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().build())
        }
        return WorkManager.getInstance(context)
    }
}
