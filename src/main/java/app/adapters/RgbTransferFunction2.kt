@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adapters

import androidx.compose.ui.graphics.colorspace.Rgb
import kotlin.ranges.coerceIn

// Clamped wrappers around the internal transfer functions of an Rgb colour space
class RgbTransferFunction2(
    val rgb: Rgb,
    val which: Int
) : (Double) -> Double {
    /**
     * Selector 0 clamps the input before the EOTF; any other value clamps the OETF's output to
     * min..max.
     */
    override fun invoke(x: Double): Double =
        if (which == 0) rgb.eotfOrig.invoke(x.coerceIn(rgb.min.toDouble(), rgb.max.toDouble()))
        else rgb.oetfOrig.invoke(x).coerceIn(rgb.min.toDouble(), rgb.max.toDouble())
}
