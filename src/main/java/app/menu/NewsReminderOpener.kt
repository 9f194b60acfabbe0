/*
 * Closes the popup, starts the news reminder screen in a new task, and logs the click as the
 * reminder option.
 */
package app.menu

import android.content.Context
import android.content.Intent
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.news.NewsReminderActivity
import com.ixvodor.browser.popup.MenuPopupWindow

class NewsReminderOpener(
    private val menuPopup: MenuPopupWindow,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        menuPopup.dismiss()

        val reminderIntent = Intent(context, NewsReminderActivity::class.java)
        // The flag lets a context that is not an Activity start the screen.
        reminderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(reminderIntent)

        IEventLoggerManager.get().firebaseEvent("options_inner_click", "reminder")
    }
}
