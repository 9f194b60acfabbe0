/*
 * Shows an empty-state widget as one lazy-list item with the localized no-running-app text; its
 * button is hidden and its action is the shared no-op.
 */
package com.elletra.tools.process.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ixvodor.base.compose.common.EmptyStateWidget
import com.ixvodor.tools.R

internal object RunningAppEmptyStateLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EmptyStateWidget(
            showButton = false,
            text = stringResource(R.string.process_background_running_no_app),
            action = NoOpAction
        )
    }
}
