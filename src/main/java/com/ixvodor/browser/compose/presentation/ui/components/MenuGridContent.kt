/*
 * Fills a lazy grid with four menu items, each built from a localized title and an icon.
 * MenuItemClickHandler chooses its action by matching these same resource strings.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.ixvodor.base.utils.stringRes
import com.ixvodor.browser.R

/** LazyVerticalGrid 的 content */
object MenuGridContent : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.item { MenuItem(title = R.string.popup_bookmarks.stringRes(), iconResId = R.drawable.ic_menu_star) }
        scope.item { MenuItem(title = R.string.popup_history.stringRes(), iconResId = R.drawable.ic_menu_time) }
        scope.item { MenuItem(title = R.string.news_reminder.stringRes(), iconResId = R.drawable.ic_news_reminder) }
        // This title comes from the base module's resources, not this module's R.
        scope.item { MenuItem(title = com.ixvodor.base.R.string.notify_clean.stringRes(), iconResId = R.drawable.ic_tools_notification) }
    }
}
