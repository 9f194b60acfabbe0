/*
 * Closes the popup and asks for the floating-window permission. Unless skipGuide is true, it then
 * also starts the permission guide screen.
 */
package app.menu

import android.content.Context
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.guide.GrantPermissionGuideActivity
import com.ixvodor.browser.popup.MenuPopupWindow

class FloatingPermissionRequest(
    private val menuPopup: MenuPopupWindow,
    private val context: Context,
    private val skipGuide: Boolean,
) : () -> Unit {
    override fun invoke() {
        menuPopup.dismiss()

        NotificationPermUtil.requestFloatingPermission(context)

        if (!skipGuide) {
            GrantPermissionGuideActivity.start(context)
        }
    }
}
