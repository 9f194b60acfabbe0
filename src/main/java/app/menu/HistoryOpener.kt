/*
 * Opens the history screen from the menu. It dismisses the popup, starts the screen with a "type"
 * extra of HISTORIES, and then logs the history click.
 */
package app.menu

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.history.HistoryActivity
import com.ixvodor.browser.popup.MenuPopupWindow

class HistoryOpener(
    private val menuPopup: MenuPopupWindow,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        menuPopup.dismiss()

        val dataHistory = bundleOf("type" to "HISTORIES")
        val intent = Intent(context, HistoryActivity::class.java)
        // NEW_TASK lets a context that is not an Activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (dataHistory == null) {
            context.startActivity(intent)
        } else {
            intent.putExtras(dataHistory)
            context.startActivity(intent)
        }

        IEventLoggerManager.get().firebaseEvent("options_inner_click", "history")
    }
}
