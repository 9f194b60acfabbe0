/*
 * Callable object that renders a SettingsCard titled with the history string and showing the
 * history home icon.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.runtime.Composable
import com.ixvodor.base.utils.stringRes
import com.ixvodor.browser.R

object HistoryCardLambda {
    @Composable
    operator fun invoke() {
        SettingsCard(
            title = R.string.popup_history.stringRes(),
            iconResId = R.drawable.ic_pop_history_home,
        )
    }
}
