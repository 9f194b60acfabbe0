/*
 * A rounded clear icon in the default tint, kept as one object invoked like a composable;
 * SearchClearButton draws it.
 */
package com.ixvodor.browser.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ClearIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            Icons.Rounded.Clear,
            contentDescription = null
        )
    }
}
