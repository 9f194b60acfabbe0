/*
 * Maps an index to one menu-related step and returns its result as Any, so each caller must cast
 * to what its index yields. Index 0 returns an inflated popup menu binding and 2 returns a
 * navigation controller. Indices 1, 3 and 4 start a screen and yield Unit, and 3 and 4 also clear
 * the shared showBottomSheet flag. Indices 5 and 6 return whatever jumpToTrafficPage returns. Any
 * other index, negative ones included, returns the system DownloadManager.
 */
package app.menu

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import com.ixvodor.browser.compose.presentation.navigation.showBottomSheet
import com.ixvodor.browser.compose.presentation.ui.components.jumpToTrafficPage
import com.ixvodor.browser.databinding.PopupMenuBinding
import com.ixvodor.browser.search.voice.SpeechActivity
import com.ixvodor.browser.setting.AboutActivity
import com.elletra.tools.setting.NotificationInterceptHelper

class MenuActionDispatcher(
    private val context: Context,
    private val actionIndex: Int,
) : () -> Any {
    // Some indices only perform an action; others build and return an object for the caller.
    override fun invoke(): Any {
        return when (actionIndex) {
            // The binding is inflated with no parent, so the caller must attach its root itself.
            0 -> PopupMenuBinding.inflate(LayoutInflater.from(context))
            1 -> {
                val speechIntent = Intent(context, SpeechActivity::class.java)
                speechIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(speechIntent)
            }
            // What navigation-compose's private createNavController builds, through its public parts.
            2 -> NavHostController(context).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                // A graph with composable or dialog destinations needs both navigators on the
                // provider before it is set.
                navigatorProvider.addNavigator(DialogNavigator())
            }
            3 -> {
                val aboutIntent = Intent(context, AboutActivity::class.java)
                aboutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(aboutIntent)
                showBottomSheet = false
            }
            4 -> {
                NotificationInterceptHelper.openNotificationSettingPage(context)
                showBottomSheet = false
            }
            // Indices 5 and 6 do the same thing.
            5 -> jumpToTrafficPage(context)
            6 -> jumpToTrafficPage(context)
            else -> context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
    }
}
