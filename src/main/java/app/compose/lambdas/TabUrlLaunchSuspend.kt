/*
 * Opens the current tab's page in BrowserActivity when run as a coroutine block. Nothing happens
 * if the tab state holds null or the home page.
 */
package app.compose.lambdas

import android.content.Context
import androidx.compose.runtime.State
import com.ixvodor.browser.database.entity.TabHistoryEntity
import com.ixvodor.browser.webview.BrowserActivity
import kotlinx.coroutines.CoroutineScope

class TabUrlLaunchSuspend(
        private val tabState: State<TabHistoryEntity?>,
        private val context: Context,
): suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Reads the state once, so a tab that changes after this point is not seen by this launch.
        tabState.value?.takeIf { !it.isHomePage() }?.let { tab ->
            val sourceUrl = tab.url
            val targetUrl = sourceUrl
            BrowserActivity.start(context, targetUrl)
        }
    }
}
