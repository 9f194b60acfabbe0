/*
 * Callable object that renders a SettingsCard titled with the bookmarks string and showing the
 * bookmarks home icon.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.runtime.Composable
import com.ixvodor.base.utils.stringRes
import com.ixvodor.browser.R

object BookmarksCardLambda {
    @Composable
    operator fun invoke() {
        SettingsCard(
            title = R.string.popup_bookmarks.stringRes(),
            iconResId = R.drawable.ic_pop_mk_home,
        )
    }
}
