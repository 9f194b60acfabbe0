/*
 * Extension functions that grow a SpannableStringBuilder by appending text or images with a span
 * attached. Each one returns the same builder, so calls can be chained. Color and drawable
 * resources are resolved through Global.cxt, while network images are fetched with Glide on the IO
 * dispatcher inside a suspend function.
 */
package com.ixvodor.base.ext

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.ixvodor.base.cst.Global
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the color resource to an ARGB int at call time and attaches it only to the newly
 * appended text.
 */
fun SpannableStringBuilder.foregroundColor(
    charSequence: CharSequence,
    @ColorRes colorRes: Int
): SpannableStringBuilder {
    this.append(
        charSequence,
        ForegroundColorSpan(
            ContextCompat.getColor(
                Global.cxt,
                colorRes
            )
        ),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

suspend fun SpannableStringBuilder.netWorkImage(
    url: String,
    width: Int = Target.SIZE_ORIGINAL,
    height: Int = Target.SIZE_ORIGINAL,
    context: Context = Global.cxt
): SpannableStringBuilder {
    // Placeholder character that carries the image span
    this.append(" ")
    // After one space is appended, lastIndex is that space's index; for a builder that held 5
    // characters it is 5, so the span covers [5, 6).
    val startIndex = this.lastIndex
    try {
        // Glide's get() blocks until the load finishes, so it runs on the IO dispatcher instead of
        // the caller's thread.
        val drawable = withContext(Dispatchers.IO) {
            Glide.with(context)
                .load(url)
                .submit(width, height).get()
        }
        setSpan(
            ImageSpan(drawable),
            startIndex,
            startIndex + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the broad Throwable catch below does not swallow coroutine
        // cancellation.
        throw e
    } catch (e: Throwable) {
        // A failed load leaves the plain placeholder in place
    }
    return this
}

/**
 * The size is truncated to whole pixels, so 14.7f becomes 14.
 */
fun SpannableStringBuilder.absoluteSize(
    charSequence: CharSequence,
    px: Float
): SpannableStringBuilder {
    this.append(
        charSequence,
        AbsoluteSizeSpan(px.toInt()),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableStringBuilder.appendChars(charSequence: CharSequence): SpannableStringBuilder {
    this.append(
        charSequence,
        null,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * If the resource resolves, size sets both width and height, so 24 gives 24 by 24 bounds; with no
 * size the intrinsic size is used. A missing resource appends nothing.
 */
fun SpannableStringBuilder.append(
    @DrawableRes drawableRes: Int,
    size: Int? = null
): SpannableStringBuilder {
    AppCompatResources.getDrawable(Global.cxt, drawableRes)?.let { drawable ->
        drawable.setBounds(0, 0, size ?: drawable.intrinsicWidth, size ?: drawable.intrinsicHeight)
        this.append(" ", ImageSpan(drawable), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun String.toSpannableBuilder(): SpannableStringBuilder =
    SpannableStringBuilder(this)
