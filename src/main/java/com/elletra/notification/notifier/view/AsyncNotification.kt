/*
 * Callback contract for views whose image arrives later; the delivered bitmap may be null.
 */
package com.elletra.notification.notifier.view

import android.graphics.Bitmap

interface AsyncNotification {
    fun setOnReady(onReady: (bitmap: Bitmap?) -> Unit)
}
