/*
 * Base class for androidx.startup initializers. Its create returns at once with a Deferred, while
 * subclasses do the actual work in performInitialization on the IO dispatcher.
 */
package com.ixvodor.base.initializer

import android.content.Context
import androidx.startup.Initializer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

abstract class BaseAsyncInitializer<T> : Initializer<Deferred<T>>, CoroutineScope {

    @JvmField
    val TAG = "BaseAsyncInitializer_${this::class.java.simpleName}"

    /**
     * The getter builds a new SupervisorJob on every read, so the coroutines started here share no
     * parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob().plus(Dispatchers.IO)

    abstract suspend fun performInitialization(context: Context): T

    override fun create(p0: Context): Deferred<T> = async {
        performInitialization(p0)
    }
}
