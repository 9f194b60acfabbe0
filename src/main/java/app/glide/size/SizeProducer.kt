/*
 * Starts a Glide load whose results flow into the given producer scope through a
 * ChannelSizeTarget, then suspends until the channel closes, at which point awaitClose runs the
 * PermissionSureCallback built with the manager and target.
 */
package app.glide.size

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.ktx.ResolvableGlideSize
import com.bumptech.glide.intoDirect
import app.ui.PermissionSureCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SizeProducer(
    private val glideSize: ResolvableGlideSize,
    private val builder: RequestBuilder<Any>,
    private val manager: RequestManager
) {
    suspend fun produce(scope: ProducerScope<Any?>) {
        val target = ChannelSizeTarget(scope, glideSize)
        builder.intoDirect(target)
        scope.awaitClose(PermissionSureCallback(manager, target, 5))
    }
}
