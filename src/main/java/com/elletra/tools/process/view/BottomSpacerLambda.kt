/*
 * Emits one lazy-list item that is just a 48 dp tall empty Spacer, adding that much blank room
 * where the list places it.
 */
package com.elletra.tools.process.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object BottomSpacerLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) { Spacer(Modifier.height(48.dp)) }
}
