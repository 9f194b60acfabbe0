/*
 * Gives AddBookmarkDialog four actions through one function type: kind 0 dismisses, 1 dismisses
 * then hands the typed title and URL to the callback, 2 reads the title argument, others the URL
 * argument.
 */
package dialogs

import com.ixvodor.browser.dialog.AddBookmarkDialog

// Actions of [AddBookmarkDialog], selected by [kind]
internal class AddBookmarkLambda(private val dialog: AddBookmarkDialog, private val kind: Int) : () -> Any? {

  override fun invoke(): Any? {
    return when (kind) {
      0 -> with (dialog) { dismissAllowingStateLoss() }
      1 -> with (dialog) {
        dismissAllowingStateLoss()
        cb?.invoke(binding?.etAddMarkTitle?.text?.toString(),
          binding?.etAddMarkUrl?.text?.toString())
        Unit
      }
      2 -> dialog.arguments?.getString("title")
      else -> dialog.arguments?.getString("url")
    }
  }
}
