/*
 * Opens the bookmarks screen from the menu. The popup is dismissed first, the screen is started
 * with a "type" extra of BOOKMARKS, and the click is then logged as an options event.
 */
package app.menu

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.bookmark.BookmarksActivity
import com.ixvodor.browser.popup.MenuPopupWindow

class BookmarksOpener(
    private val menuPopup: MenuPopupWindow,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        menuPopup.dismiss()

        val dataBookmark = bundleOf("type" to "BOOKMARKS")
        val intent = Intent(context, BookmarksActivity::class.java)
        // NEW_TASK is what lets startActivity work from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (dataBookmark == null) {
            context.startActivity(intent)
        } else {
            intent.putExtras(dataBookmark)
            context.startActivity(intent)
        }

        IEventLoggerManager.get().firebaseEvent("options_inner_click", "bookmarks")
    }
}
