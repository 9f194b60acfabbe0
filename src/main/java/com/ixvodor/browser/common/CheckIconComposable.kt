/*
 * A check mark icon tinted primary60, kept as one object that callers invoke like a composable
 * function.
 */
package com.ixvodor.browser.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.ixvodor.base.compose.theme.primary60

object CheckIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null content description marks the icon as decorative for accessibility services.
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            tint = primary60
        )
    }
}
