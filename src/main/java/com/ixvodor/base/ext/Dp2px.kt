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

/**
 * DP 转 PX, for callers that name the property's accessor, as `getDp(8)`.
 */
@JvmName("dpToPx")
fun getDp(dp: Int): Int = dp.dp

/**
 * DP 转 PX, for callers that name the property's accessor, as `8.getDp()`.
 */
@JvmName("intDpToPx")
fun Int.getDp(): Int = dp

/**
 * Double类型DP 转 PX, for callers that name the property's accessor, as `1.65.getDp()`.
 */
@JvmName("doubleDpToPx")
fun Double.getDp(): Double = dp
