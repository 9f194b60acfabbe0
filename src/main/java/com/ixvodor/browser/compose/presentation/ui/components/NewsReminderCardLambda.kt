/*
 * Callable object that renders a SettingsCard titled with the news reminder string and showing its
 * home icon.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.runtime.Composable
import com.ixvodor.base.utils.stringRes
import com.ixvodor.browser.R

object NewsReminderCardLambda {
    @Composable
    operator fun invoke() {
        SettingsCard(
            title = R.string.news_reminder.stringRes(),
            iconResId = R.drawable.ic_pop_nr_home,
        )
    }
}
