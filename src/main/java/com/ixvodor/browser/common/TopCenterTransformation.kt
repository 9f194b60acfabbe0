/*
 * Crops a bitmap for Glide from its top-left corner, keeping the full width. The constant equals,
 * hashCode and disk cache key make every instance count as the same transformation for caching.
 */
package com.ixvodor.browser.common

import android.graphics.Bitmap

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

import kotlin.math.min

class TopCenterTransformation : BitmapTransformation() {
    override fun equals(other: Any?) = other is TopCenterTransformation

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Height is the smallest of source height, source width and outHeight. For example,
        // 400x900 with outHeight 600 gives 400x400. outWidth is ignored.
        val bitmap = Bitmap.createBitmap(toTransform, 0, 0, toTransform.width,
            min(toTransform.height, min(toTransform.width, outHeight)))
        return bitmap
    }
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun hashCode(): Int {
        return -1553410571
    }

    companion object {
        const val ID = "com.elletra.browser.TopCropTransformation"
        val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)
    }
}
