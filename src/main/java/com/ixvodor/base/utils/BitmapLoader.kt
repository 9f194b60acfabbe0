/*
 * Loads the image at a URL into a Bitmap through Glide, decoded at a fifth of its size.
 */
package com.ixvodor.base.utils

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.ixvodor.base.cst.Global

class BitmapLoader(
    private val url: String
) {
    /**
     * Any exception during the load yields null.
     */
    suspend fun load(): Bitmap? = runCatching {
        Glide.with(Global.cxt)
            .asBitmap()
            .load(url)
            .sizeMultiplier(0.2f)
            .submit()
            .get()
    }.getOrNull()
}
