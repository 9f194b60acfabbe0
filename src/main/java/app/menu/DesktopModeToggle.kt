/*
 * Flips the desktop-mode flag, saves the new value under "desktop_mode", dismisses the popup and
 * hands the new value to the popup's desktop-mode callback.
 */
package app.menu

import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.popup.MenuPopupWindow
import kotlin.jvm.internal.Ref

class DesktopModeToggle(
    private val desktopModeEnabled: Ref.BooleanRef,
    private val menuPopup: MenuPopupWindow,
) : () -> Unit {
    /**
     * The flag is a shared BooleanRef, so whoever built this action sees the flip too.
     */
    override fun invoke() {
        if (desktopModeEnabled.element) {
            desktopModeEnabled.element = false
            PrefHelper.write("desktop_mode", false)
        } else {
            desktopModeEnabled.element = true
            PrefHelper.write("desktop_mode", true)
        }

        menuPopup.dismiss()

        menuPopup.onDesktopModeEvent?.invoke(desktopModeEnabled.element)
    }
}
