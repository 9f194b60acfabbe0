/*
 * Handles the two buttons of RequestFloatingPermissionDialogFragment: kind 0 dismisses and calls
 * the cancel callback; any other kind dismisses, shows the permission guide and calls the confirm
 * callback.
 */
package dialogs

import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.dialog.RequestFloatingPermissionDialogFragment

// Actions of [RequestFloatingPermissionDialogFragment], selected by [kind]
internal class FloatingPermissionLambda(private val dialog: RequestFloatingPermissionDialogFragment, private val kind: Int) : () -> Unit {

  override fun invoke() {
    when (kind) {
      0 ->
        dialog.apply {
          dismiss()
          cancelCallback?.invoke()
        }
      else ->
        dialog.apply {
          dismiss()
          // The floating permission is requested here only when no sureCallback is set.
          if (sureCallback == null) NotificationPermUtil.requestFloatingPermission(requireContext())
          showPermissionGuide()
          sureCallback?.invoke()
        }
    }
  }
}
