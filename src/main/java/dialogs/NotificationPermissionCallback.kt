/*
 * Maps the granted flag to status 1, or -1 when denied, and sends it under the permiss_check event
 * with the notification label.
 */
package dialogs

import androidx.activity.result.ActivityResultCallback

import com.ixvodor.base.service.IEventLoggerManager

/** Logs the result of the notification permission request. */
internal object NotificationPermissionCallback : ActivityResultCallback<Boolean> {

  override fun onActivityResult(result: Boolean) {
    val status = if (result) 1 else -1
    IEventLoggerManager.get().firebaseEvent(
      "permiss_check", "notification", status = status
    )
  }
}
