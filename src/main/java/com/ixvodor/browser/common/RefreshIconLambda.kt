/*
 * Holds a composable that draws the rounded refresh icon without a content description.
 */
package com.ixvodor.browser.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val RefreshIconLambda = @Composable { Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null) }
