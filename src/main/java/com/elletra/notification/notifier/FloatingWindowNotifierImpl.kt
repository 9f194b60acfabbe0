/*
 * Shows a message as an overlay view added directly through the window manager, and keeps at most
 * one such view. show cancels any earlier view, builds a new one through the view factory, records
 * it in attachedView and adds it at the top of the screen. Both factory callbacks remove the view,
 * and the second one also sends the pending intent.
 */
package com.elletra.notification.notifier

import android.app.PendingIntent
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.ixvodor.base.utils.NotificationPermUtil
import com.elletra.notification.frame.Request
import com.elletra.notification.notifier.view.NotificationViewFactory

class FloatingWindowNotifierImpl(private val context: Context) : IMessageNotifierStrategy {


    private val windowManager = context.getSystemService(WindowManager::class.java)
    private var attachedView: View? = null

    /**
     * The view is full width and as tall as its content. It isn't focusable, so input still
     * reaches the app below. It uses the overlay type on API 26 and later, and the phone type
     * before that.
     */
    private fun layoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            },
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSPARENT
        )
        return params
    }

    override fun allowPermission(): Boolean {
        return NotificationPermUtil.allowFloatingPermission(context)
    }

    override fun cancel() {
        val floatView = attachedView
        // A view without a parent isn't attached, so removeView is skipped and the field is left
        // set.
        if (floatView != null && floatView.parent != null) {
            windowManager.removeView(floatView)
            attachedView = null
        }
    }

    override suspend fun show(request: Request, pendingIntent: PendingIntent) {
        cancel()
        // If the request has no message this throws, and by then the old view has already been
        // removed.
        val message = request.message!!
        val floatingView = NotificationViewFactory.createFloatingView(context, message, {
            cancel()
        }, { _ ->
            cancel()
            // runCatching ignores a failed send, such as a cancelled intent, and the view has
            // already been removed by then.
            runCatching { pendingIntent.send() }
        })
        attachedView = floatingView
        windowManager.addView(floatingView, layoutParams().apply {
            gravity = Gravity.TOP
        })
    }
}
