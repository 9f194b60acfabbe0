/*
 * Maps a kind number to a button action of PermissionRequestDialog. Kinds 0, 2 and 3 only dismiss;
 * kind 1 asks for notification permission, and any other kind asks for audio recording permission.
 * Both of those then mark the dismissal as confirmed and call the confirm callback.
 */
package dialogs

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.ixvodor.base.cst.Global
import com.ixvodor.browser.dialog.PermissionRequestDialog
import com.ixvodor.browser.ext.safeDismiss

// Actions of [PermissionRequestDialog], selected by [kind]
internal class PermissionRequestLambda(private val dialog: PermissionRequestDialog, private val kind: Int) : () -> Unit {

  override fun invoke() {
    when (kind) {
      0 ->
        dialog.safeDismiss()
      1 ->
        with (dialog) {
          // From Android 13 the runtime permission request is used; older versions instead open
          // the app's notification settings, which this code does only from Android 8.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNtfPerm.launch(Manifest.permission.POST_NOTIFICATIONS)
          } else {
            kotlin.runCatching {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val naviIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                naviIntent.putExtra(Settings.EXTRA_APP_PACKAGE, Global.cxt.packageName)
                outerContext.startActivity(naviIntent)
              }
            }
          }
          dismissByOk = true
          safeDismiss()
          sureCallback?.invoke()
        }
      2 ->
        dialog.safeDismiss()
      3 ->
        dialog.safeDismiss()
      else ->
        with (dialog) {
          requestRecordPerm.launch(Manifest.permission.RECORD_AUDIO)
          dismissByOk = true
          safeDismiss()
          sureCallback?.invoke()
        }
    }
  }
}
