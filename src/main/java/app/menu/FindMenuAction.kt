/*
 * Closes the popup, runs its find callback if one is set, and then logs the find click.
 */
package app.menu

import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.popup.MenuPopupWindow

class FindMenuAction(
    private val menuPopup: MenuPopupWindow,
) : () -> Unit {
    override fun invoke() {
        menuPopup.dismiss()

        menuPopup.onSearchFindEvent?.invoke()

        IEventLoggerManager.get().firebaseEvent("options_inner_click", "find")
    }
}
