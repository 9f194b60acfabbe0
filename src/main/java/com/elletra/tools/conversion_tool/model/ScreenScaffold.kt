/*
 * Holds the texts, colors, step and flags that one conversion screen shows; each color is an
 * Android ARGB int from Color.parseColor, with both color fields defaulting to the same grey.
 */
package com.elletra.tools.conversion_tool.model

import android.graphics.Color

data class ScreenScaffold(
    val title: String,
    val label: String,
    val subLabel: String,
    val buttonLabel: String,
    val leadingStatus: Int,
    val buttonEnable: Boolean = true,
    val subLabelColor: Int = Color.parseColor("#b0b3b9"),
    val operation: String = "",
    val subTitle: String = "",
    val fileName: String = "",
    val step: Int = 0,
    val progressVisible: Boolean = true,
    val progressColor: Int = Color.parseColor("#b0b3b9"),
)

/**
 * The blank starting screen, with every text empty, leadingStatus 1 and all other fields at their
 * defaults.
 */
val Initialize = ScreenScaffold("", "", "", "", 1)
