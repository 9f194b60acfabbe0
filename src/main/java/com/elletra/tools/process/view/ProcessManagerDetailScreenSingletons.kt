/*
 * Holds four prebuilt composable lambdas as static @JvmField fields, so callers reuse the same
 * instances; each one only forwards its scope or snackbar data to the matching invoke object.
 */
package com.elletra.tools.process.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

internal object ProcessManagerDetailScreenSingletons {
    /**
     * Snackbar content that draws each message as the green banner.
     */
    @JvmField
    val lambda1: (@Composable (SnackbarData) -> Unit) = { SnackbarContentLambda(it) }
    @JvmField
    val lambda2: (@Composable (LazyItemScope) -> Unit) = { RunningAppEmptyStateLambda(it) }
    @JvmField
    val lambda3: (@Composable (LazyItemScope) -> Unit) = { BottomSpacerLambda(it) }
    @JvmField
    val lambda4: (@Composable (ColumnScope) -> Unit) = { ClearTipLambda(it) }
}
