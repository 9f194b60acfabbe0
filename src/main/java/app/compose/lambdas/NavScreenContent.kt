/*
 * Draws a navigation destination's screen from a fixed index: 0 gives HomeScreen and any other
 * value gives NewsScreen.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ixvodor.browser.compose.presentation.ui.screens.HomeScreen
import com.ixvodor.browser.compose.presentation.ui.screens.NewsScreen

class NavScreenContent(private val screenIndex: Int) {

    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        when (screenIndex) {
            0 -> HomeScreen()
            else -> NewsScreen()
        }
    }

    /**
     * These two shared instances have indexes 0 and 1, so route registration reuses them instead
     * of building new ones each time.
     */
    companion object {
        val HOME_INSTANCE = NavScreenContent(0)
        val NEWS_INSTANCE = NavScreenContent(1)
    }
}
