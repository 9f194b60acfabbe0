package com.ixvodor.base.ext

import com.ixvodor.base.cst.Global

fun dp2px(dp: Int): Int {
    val scale = Global.cxt.resources.displayMetrics.density
    // toInt truncates. With density 1.5, 3 dp gives 4.5, which becomes 4. Global.cxt must already
    // be set.
    return (dp * scale).toInt()
}


/**
 * DP 转 PX
 */
val Int.dp: Int
    get() {
        val scale = Global.cxt.resources.displayMetrics.density
        return (this * scale).toInt()
    }

/**
 * Double类型DP 转 PX
 */
val Double.dp: Double
    get() {
        val scale = Global.cxt.resources.displayMetrics.density
        return this * scale
    }
