/*
 * Suspends until the asynchronous size is known, then under the target's lock caches it and takes
 * the queued callbacks, so each waiting callback is notified once, outside the lock.
 */
package app.glide.size

import com.bumptech.glide.integration.ktx.AsyncGlideSize
import kotlinx.coroutines.CoroutineScope

internal class AsyncSizeResolver(
    private val target: ChannelSizeTarget
) {
    suspend fun resolve(scope: CoroutineScope) {
        val size = (target.glideSize as AsyncGlideSize).getSize()
        val callbacks = synchronized(target) {
            target.cachedSize = size
            ArrayList(target.callbacks).also {
                target.callbacks.clear()
            }
        }
        callbacks.forEach { cb ->
            cb.onSizeReady(size.width, size.height)
        }
    }
}
