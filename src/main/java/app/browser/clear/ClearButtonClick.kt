/*
 * Click handler for the clear button that logs the tap, then goes ahead only when the view model
 * reports a selected item.
 */
package app.browser.clear

import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.ext.showToast
import com.ixvodor.tools.R
import com.elletra.tools.browser.BrowserFragment

class ClearButtonClick(private val fragment: BrowserFragment): Function0<Unit> {
    override fun invoke() {
        // With no "source" argument this event is skipped, but the sync event below is still sent.
        fragment.arguments?.getString("source")?.let {
            IEventLoggerManager.get().firebaseEvent("clear_date_click", "source" to it)
        }
        fragment.syncBuryPoint("clear_data_click")
        if (fragment.vm.checkIsHaveSelectedItem()) {
            fragment.onVoidCallBack()
        } else {
            showToast(R.string.no_have_selected_item)
        }
    }
}
