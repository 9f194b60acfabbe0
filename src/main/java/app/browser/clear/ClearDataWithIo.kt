/*
 * Runs the view model's clearData on the IO dispatcher and suspends the caller until it finishes.
 */
package app.browser.clear

import com.elletra.tools.browser.BrowserFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearDataWithIo(fragment: BrowserFragment) {
    withContext(Dispatchers.IO) {
        fragment.vm.clearData()
    }
}
