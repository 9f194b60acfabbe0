/*
 * Confirm action for PermissionRequestDialog: prepares the helper with the outer context, opens
 * the permission guide screen, marks the dismissal as confirmed, then closes the dialog and calls
 * its callback.
 */
package dialogs

import com.ixvodor.browser.common.BrowserHelper
import com.ixvodor.browser.dialog.PermissionRequestDialog
import com.ixvodor.browser.ext.safeDismiss
import com.ixvodor.browser.guide.GrantPermissionGuideActivity

// Opens the permission guide and closes the dialog
internal class GrantGuideLambda(private val dialog: PermissionRequestDialog) : () -> Unit {

  override fun invoke() {
    dialog.apply {
      BrowserHelper.setup(outerContext)
      GrantPermissionGuideActivity.start(outerContext)
      dismissByOk = true
      safeDismiss()
      sureCallback?.invoke()
    }
  }
}
