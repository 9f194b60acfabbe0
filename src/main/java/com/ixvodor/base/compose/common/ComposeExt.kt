package com.ixvodor.base.compose.common

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.core.view.WindowCompat

/**
 * Colours the status bar [color]; [darkIcons] draws its icons dark, for light backgrounds.
 */
@Composable
fun SetSystemStateBarColor(color: Color, darkIcons: Boolean) {
    val activity = LocalContext.current as? Activity ?: return
    SideEffect {
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = color.toArgb()
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = darkIcons
    }
}

/** This length in pixels, at the screen's density. */
@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }

/**
 * Draws [view] and returns the part of it inside [bounds] (in the view's pixels) as a bitmap.
 */
fun screenShot(bounds: Rect, view: View): Bitmap {
    val width = bounds.width.toInt().coerceAtLeast(1)
    val height = bounds.height.toInt().coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.translate(-bounds.left, -bounds.top)
    view.draw(canvas)
    return bitmap
}
