/*
 * Holds a tip's text string resource and icon drawable resource.
 */
package com.elletra.tools.recommend

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Tip(
    @StringRes val title: Int,
    @DrawableRes val leading: Int
)
