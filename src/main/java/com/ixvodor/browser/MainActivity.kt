/*
 * Hosts the Compose navigation app and keeps its controller once the app reports it. Three
 * lifecycle launchers are registered after the content is set and receive every new intent. The
 * notification dispatcher sends deep-link URIs to that controller.
 */
package com.ixvodor.browser

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.ixvodor.base.compose.common.NavigationController
import com.ixvodor.browser.compose.launcher.SimpleLifecycleLauncher
import com.ixvodor.browser.compose.launcher.impl.ActivityPermissionLauncher
import com.ixvodor.browser.compose.launcher.impl.AdjustLauncher
import com.ixvodor.browser.compose.launcher.impl.NotificationEventDispatcher

class MainActivity : AppCompatActivity() {
    // 添加一个 NavigationController 属性
    @JvmField
    var navigationController: NavigationController? = null

    /**
     * These are built when the activity object is constructed but are registered only in onCreate.
     */
    private val launchers: List<SimpleLifecycleLauncher> = listOf(
        AdjustLauncher(this),
        ActivityPermissionLauncher(this),
        NotificationEventDispatcher(this) { uri ->
            navigationController?.safelyNavigateToDeepLinkRoute(uri)
        }
    )

    /**
     * An enabled back callback takes the press through super; otherwise the activity finishes and
     * runs its exit transition.
     */
    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            finishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before any content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            NavigateApplication(
                onControllerReady = { controller ->
                    navigationController = controller
                }
            )
        }
        launchers.forEach { launcher ->
            launcher.register()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent goes to every launcher, in list order.
        launchers.forEach { launcher ->
            launcher.onNewIntent(intent)
        }
    }
}
