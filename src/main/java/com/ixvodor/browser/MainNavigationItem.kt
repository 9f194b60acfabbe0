/*
 * Describes one bottom navigation tab: its icon resource, label, route and click event name.
 */
package com.ixvodor.browser

import androidx.annotation.DrawableRes

data class MainNavigationItem(
    @param:DrawableRes val icon: Int,
    val label: String,
    val route: String,
    val eventName: String
)
