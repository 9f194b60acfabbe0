/*
 * Callable object that renders a SettingsCard whose title comes from the base module's resources
 * while its icon comes from this module's.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.runtime.Composable
import com.ixvodor.base.R as BaseR
import com.ixvodor.base.utils.stringRes
import com.ixvodor.browser.R

object NotifyCleanCardLambda {
    @Composable
    operator fun invoke() {
        SettingsCard(
            title = BaseR.string.notify_clean.stringRes(),
            iconResId = R.drawable.ic_pop_noti_home,
        )
    }
}
