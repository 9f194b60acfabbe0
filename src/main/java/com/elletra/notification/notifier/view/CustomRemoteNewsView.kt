/*
 * Builds a news notification with a title and a leading image. The image comes from the message's
 * local bitmap when present, and otherwise is loaded from the remote cover URL with Glide. A
 * listener set through setOnReady receives the loaded bitmap, or null when the Glide load fails or
 * is cleared. A local bitmap is held in pendingBitmap and handed over as soon as setOnReady is
 * called.
 */
package com.elletra.notification.notifier.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvodor.base.BuildConfig
import com.elletra.notification.NotificationResources
import com.elletra.notification.message.Message
import app.graphics.path.PathOps

class CustomRemoteNewsView(context: Context, message: Message) :
    AbstractNotificationView(context, message, NotificationResources.layout.layout_custom_remote_news_view), AsyncNotification {
    /**
     * Stays null until setOnReady is called, so a Glide callback that arrives before then is not
     * delivered to anyone.
     */
    private var onReady: ((bitmap: Bitmap?) -> Unit)? = null;
    private var pendingBitmap: Bitmap? = null

    init {
        setTextViewText(NotificationResources.id.title, message.title)

        // 本地图片存在且已回调时，不再加载网络图片
        var done: Boolean? = false
        message.bitmap?.apply {
            setImageViewBitmap(NotificationResources.id.leading, this)
            // Kept so that a listener registered later still receives it.
            pendingBitmap = this
            done = true
        }

        if (done == false) {
            //  获取网络上的图片
            message.remoteCoverImageUrl?.run {
                Glide
                    .with(context)
                    .asBitmap()
                    .load(this)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            setImageViewBitmap(NotificationResources.id.leading, resource)
                            onReady?.invoke(resource)
                            if (BuildConfig.OPEN_LOGGER == true) {
                                PathOps.logError("image load success : ", null, this@run, "Notification-----")
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            onReady?.invoke(null)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            onReady?.invoke(null)
                        }
                    })
            }


        }
    }

    override fun setOnReady(onReady: (bitmap: Bitmap?) -> Unit) {
        this.onReady = onReady
        // Only the local-bitmap path is replayed here; Glide results reach the listener solely
        // through the target callbacks.
        pendingBitmap?.let { onReady(it) }
    }
}
