/*
 * Pairs a display name and drawable icon with the ModuleType it belongs to.
 */
package com.ixvodor.browser.compose.presentation.viewmodle.entity

import androidx.annotation.DrawableRes

  data class FunctionIconEntity(
     val name: String,
     @DrawableRes val iconResId: Int,
     val moduleType: ModuleType
)
