/*
 * AI tool entry: a name and drawable icon, with optional web URL and event type.
 */
package com.ixvodor.browser.compose.presentation.viewmodle.entity

import androidx.annotation.DrawableRes

data class AITool(
        val name: String,
        @DrawableRes val iconResId: Int ,
        val webUrl: String = "",
        val eventType: String = "",
    )
