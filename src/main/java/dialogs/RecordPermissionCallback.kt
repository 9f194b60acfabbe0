/*
 * Logs the audio recording permission result as 1 when granted or 2 when denied, and calls the
 * dialog's recordGrantCallback only when granted.
 */
package dialogs

import androidx.activity.result.ActivityResultCallback

import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.dialog.PermissionRequestDialog

internal class RecordPermissionCallback(private val dialog: PermissionRequestDialog) : ActivityResultCallback<Boolean> {

  override fun onActivityResult(result: Boolean) {
    IEventLoggerManager.get().firebaseEvent(
      "enabll_record_permission", if (result) "1" else "2"
    )
    if (result) dialog.recordGrantCallback?.invoke()
  }
}
