/*
 * Closes the popup, runs BrowserHelper.setup on the context, and only then starts the permission
 * guide screen.
 */
package app.menu

import android.content.Context
import com.ixvodor.browser.common.BrowserHelper
import com.ixvodor.browser.guide.GrantPermissionGuideActivity
import com.ixvodor.browser.popup.MenuPopupWindow

class GrantPermissionGuideOpener(
    private val menuPopup: MenuPopupWindow,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        menuPopup.dismiss()

        BrowserHelper.setup(context)

        GrantPermissionGuideActivity.start(context)
    }
}
