package com.ixvodor.base.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's Material 3 theme around [content]: light by default, [darkTheme] for the dark scheme.
 * [dynamicColor] is accepted for the callers and not used: the app keeps its own colours.
 */
@Composable
fun WingsBrowserTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        darkColorScheme(primary = primary60)
    } else {
        lightColorScheme(primary = primary60, background = Color.White, surface = Color.White, onSurface = textColor)
    }
    MaterialTheme(colorScheme = colors, content = content)
}
