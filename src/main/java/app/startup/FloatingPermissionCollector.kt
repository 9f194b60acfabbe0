/*
 * Shows the floating-window permission dialog once the activity is resumed, then cancels the
 * calling scope so that the wait ends. Because invoke is an extension on CoroutineScope, it must
 * run inside a scope that it may cancel. The fragment tag is chosen by the dialog's class. A
 * fragment already registered under that tag stops a second copy from being shown.
 */
package app.startup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixvodor.browser.dialog.RequestFloatingPermissionSmallDialogFragment
import com.ixvodor.browser.guide.FloatingWindowDialogHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class FloatingPermissionCollector(
    private val activity: AppCompatActivity,
    private val handler: FloatingWindowDialogHandler,
) {
    suspend operator fun CoroutineScope.invoke() {
        // The block runs again on each resume until the scope is cancelled.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                // Dialog already showing: keep waiting for the next resume
                if (handler.dialog.isResumed) {
                    return@repeatOnLifecycle
                }
                if(handler.dialog is RequestFloatingPermissionSmallDialogFragment) {
                    // The cast to AppCompatActivity can throw, and the catch below absorbs that.
                    if((handler.act as AppCompatActivity).supportFragmentManager.findFragmentByTag("RequestFloatingPermissionSmallDialogFragment") == null) {
                        handler.dialog.show(
                            (handler.act as AppCompatActivity).supportFragmentManager,
                            "RequestFloatingPermissionSmallDialogFragment"
                        )
                    }
                } else {
                    if((handler.act as AppCompatActivity).supportFragmentManager.findFragmentByTag("RequestFloatingPermissionDialogFragment") == null) {
                        handler.dialog.show(
                            (handler.act as AppCompatActivity).supportFragmentManager,
                            "RequestFloatingPermissionDialogFragment"
                        )
                    }
                }
            } catch (e: Exception) {
            }
            // This line is reached after a show attempt or a caught exception. Cancelling stops
            // repeatOnLifecycle and any later resumes.
            this@invoke.cancel()
        }
    }
}
