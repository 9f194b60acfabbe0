/*
 * Reads a font from a styled attribute array. The !! turns a missing or unresolvable font into a
 * NullPointerException instead of a null Typeface.
 */
package font.util

import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.DoNotInline
import androidx.annotation.StyleableRes

/**
 * 字体加载兼容入口
 */
object TypefaceCompat {

    @JvmStatic
    @DoNotInline
    fun requireFont(array: TypedArray, @StyleableRes index: Int): Typeface {
        return array.getFont(index)!!
    }
}
