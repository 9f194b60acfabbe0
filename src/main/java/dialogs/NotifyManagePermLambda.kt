/*
 * Kind 0 marks the dialog as confirmed, calls its callback and opens the notification settings
 * page only while the dialog still has a context, then dismisses; any other kind only dismisses.
 */
package dialogs

import com.ixvodor.browser.dialog.RequestNotifyManagePermDialog
import com.ixvodor.browser.ext.safeDismiss
import com.elletra.tools.setting.NotificationInterceptHelper

// Actions of [RequestNotifyManagePermDialog], selected by [kind]
internal class NotifyManagePermLambda(private val dialog: RequestNotifyManagePermDialog, private val kind: Int) : () -> Unit {

  override fun invoke() {
    when (kind) {
      0 ->
        dialog.apply {
          dismissByOk = true
          sureCallback?.invoke()
          context?.let { NotificationInterceptHelper.openNotificationSettingPage(it) }
          safeDismiss()
        }
      else -> dialog.safeDismiss()
    }
  }
}
