/*
 * Handles a tap on a menu entry by comparing its displayed title with localized strings. On a
 * match it logs an options_inner_click event with a per-entry value, starts the matching activity,
 * and hides the bottom sheet through the shared showBottomSheet flag. Because the match is on
 * text, the title must come from the same string resources and locale as the comparisons. A title
 * that matches none of them does nothing and leaves the sheet open.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.stringRes
import com.ixvodor.browser.R
import com.ixvodor.browser.bookmark.BookmarksActivity
import com.ixvodor.browser.compose.presentation.navigation.showBottomSheet
import com.ixvodor.browser.history.HistoryActivity
import com.ixvodor.browser.news.NewsReminderActivity
import com.elletra.tools.common.ActionPriorityContentActivity
import com.elletra.tools.type.ToolsType

/**
 * 菜单项点击事件处理类
 */
internal class MenuItemClickHandler(
    private val title: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Branches are checked in order when the handler is called, and each stringRes lookup runs
        // only until one matches. If two resources resolved to the same text, the first branch
        // would win.
        when (title){
            R.string.popup_bookmarks.stringRes() -> {
                IEventLoggerManager.get().firebaseEvent("options_inner_click", "bookmarks")
                val bundle = bundleOf("type" to "BOOKMARKS")
                val intent = Intent(context, BookmarksActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is an application or
                // other non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (bundle == null) {
                    context.startActivity(intent)
                } else{
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                // The flag is cleared only after startActivity returns, so if the launch throws,
                // the sheet stays visible.
                showBottomSheet = false
            }
            R.string.popup_history.stringRes() -> {
                IEventLoggerManager.get().firebaseEvent("options_inner_click", "history")
                val bundle = bundleOf("type" to "HISTORIES")
                val intent = Intent(context, HistoryActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (bundle == null) {
                    context.startActivity(intent)
                } else{
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                showBottomSheet = false
            }
            // NewsReminderActivity is started with no extras, unlike the other entries.
            R.string.news_reminder.stringRes() -> {
                IEventLoggerManager.get().firebaseEvent("options_inner_click", "reminder")
                val intent = Intent(context, NewsReminderActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                showBottomSheet = false
            }
            com.ixvodor.base.R.string.notify_clean.stringRes() -> {
                IEventLoggerManager.get().firebaseEvent("options_inner_click", "notificlear")
                // The extra holds the enum constant's name as a String under tools_type, not the
                // enum itself.
                val bundle = bundleOf("tools_type" to ToolsType.NtfClean.name)
                val intent = Intent(context, ActionPriorityContentActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (bundle == null) {
                    context.startActivity(intent)
                } else{
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                showBottomSheet = false
            }
        }
    }
}
