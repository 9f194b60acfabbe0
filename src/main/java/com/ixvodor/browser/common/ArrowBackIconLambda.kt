/*
 * Holds a composable that draws the auto-mirrored filled back arrow icon without a content
 * description.
 */
package com.ixvodor.browser.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val ArrowBackIconLambda = @Composable {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}
