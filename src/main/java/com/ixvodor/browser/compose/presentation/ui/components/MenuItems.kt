package com.ixvodor.browser.compose.presentation.ui.components

import com.ixvodor.base.utils.stringRes
import com.ixvodor.browser.R

/**
 * The options sheet's grid, in order: bookmarks, history, news reminder, notification cleaner
 * (the titles that [MenuItemClickHandler] dispatches on).
 */
object MenuItems {
    /** One cell of the grid. */
    class Cell(val item: MenuItem)

    /** The cells, with their titles in the current language. */
    val bottomMenuItems: List<Cell>
        get() = listOf(
            MenuItem(R.string.popup_bookmarks.stringRes(), R.drawable.ic_menu_star),
            MenuItem(R.string.popup_history.stringRes(), R.drawable.ic_menu_time),
            MenuItem(R.string.news_reminder.stringRes(), R.drawable.ic_news_reminder),
            MenuItem(com.ixvodor.base.R.string.notify_clean.stringRes(), R.drawable.ic_tools_notification),
        ).map(::Cell)
}
