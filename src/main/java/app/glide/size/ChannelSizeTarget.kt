/*
 * Bridges one Glide request into a producer channel: lifecycle events become Placeholder values
 * and loaded resources become Resource values, all sent with trySend. The requested size is either
 * known at construction or resolved in a launched coroutine. Until then, getSize queues callbacks
 * under the instance lock, which the resolver also takes. The last sent Resource is kept so that a
 * later failure can be reported against it.
 */
package app.glide.size

import android.graphics.drawable.Drawable
import com.bumptech.glide.integration.ktx.AsyncGlideSize
import com.bumptech.glide.integration.ktx.ImmediateGlideSize
import com.bumptech.glide.integration.ktx.Placeholder
import com.bumptech.glide.integration.ktx.ResolvableGlideSize
import com.bumptech.glide.integration.ktx.Resource
import com.bumptech.glide.integration.ktx.Size
import com.bumptech.glide.integration.ktx.Status
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class ChannelSizeTarget(
    private val scope: ProducerScope<Any?>,
    internal val glideSize: ResolvableGlideSize
) : Target<Any>, RequestListener<Any> {

    @Volatile
    private var currentRequest: Request? = null

    /**
     * Last Resource sent to the channel; reset to null when a load starts or is cleared.
     */
    @Volatile
    private var resource: Resource<Any>? = null

    @Volatile
    internal var cachedSize: Size? = null

    internal val callbacks = ArrayList<SizeReadyCallback>()

    init {
        when (glideSize) {
            is ImmediateGlideSize -> cachedSize = glideSize.size
            is AsyncGlideSize -> scope.launch {
                AsyncSizeResolver(this@ChannelSizeTarget).resolve(this)
            }
        }
    }

    public override fun getRequest(): Request? = currentRequest

    public override fun getSize(cb: SizeReadyCallback) {
        // Fast path without the lock; the locked recheck below catches a size cached between the
        // two reads, so a callback is never queued after the resolver has drained the list.
        cachedSize?.let { cb.onSizeReady(it.width, it.height); return }
        synchronized(this) {
            cachedSize?.let { cb.onSizeReady(it.width, it.height) }
                ?: callbacks.add(cb)
        }
    }

    public override fun removeCallback(cb: SizeReadyCallback) {
        synchronized(this) { callbacks.remove(cb) }
    }

    public override fun setRequest(request: Request?) {
        currentRequest = request
    }

    public override fun onDestroy() {}

    public override fun onLoadCleared(placeholder: Drawable?) {
        resource = null
        scope.trySend(Placeholder(status = Status.CLEARED, placeholder = placeholder))
    }

    public override fun onLoadFailed(placeholder: Drawable?) {
        val value = Placeholder(status = Status.FAILED, placeholder = placeholder)
        scope.trySend(value)
    }

    public override fun onLoadStarted(placeholder: Drawable?) {
        resource = null
        scope.trySend(Placeholder(status = Status.RUNNING, placeholder = placeholder))
    }

    public override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        throw UnsupportedOperationException()
    }

    public override fun onStart() {}

    public override fun onStop() {}

    public override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean
    ): Boolean {
        // Sends a failure built from the previous resource only when the request is neither
        // complete nor running.
        resource?.let { res ->
            currentRequest?.let { req ->
                if (!req.isComplete && !req.isRunning)
                    scope.channel.trySend(res.asFailure())

            }
        }
        // Returning false lets Glide also call the target's onLoadFailed, which sends the FAILED
        // placeholder.
        return false
    }

    public override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // RUNNING covers results delivered before the request completes; only a completed request
        // marks the resource SUCCEEDED.
        val status = if (currentRequest?.isComplete == true) Status.SUCCEEDED else Status.RUNNING
        this.resource = Resource(
            status = status,
            resource = resource,
            isFirstResource = isFirstResource,
            dataSource = dataSource
        )
        scope.trySend(this.resource)
        // Returning true stops Glide from calling the target's onResourceReady, which would throw.
        return true
    }
}
