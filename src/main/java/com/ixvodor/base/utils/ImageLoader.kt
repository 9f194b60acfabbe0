/*
 * Glide-backed image helpers that always load through the application context in Global.cxt.
 */
package com.ixvodor.base.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixvodor.base.cst.Global
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageLoader {

    suspend fun getBitmap(url: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                // submit().get() blocks, so it runs on the IO dispatcher, and any failure returns
                // null.
                Glide.with(Global.cxt).asBitmap().load(url).submit().get()
            } catch (e: Exception) {
                null
            }
        }
    }


    fun loadGif(resId: Int, iv: ImageView) {
        Glide.with(Global.cxt)
            .asGif()
            .load(resId)
            .into(iv)
    }
}
