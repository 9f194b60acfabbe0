/*
 * Registers the Home and News routes on a navigation graph, and each route draws its screen
 * through the shared NavScreenContent instance for that route.
 */
package app.compose.lambdas

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.ixvodor.base.compose.router.Screen

object NavGraphRoutesBuilder : (NavGraphBuilder) -> Unit {

    override operator fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(
            route = Screen.Home.route,
            content = { with(NavScreenContent.HOME_INSTANCE) { invoke(it) } }
        )
        navGraphBuilder.composable(
            route = Screen.News.route,
            content = { with(NavScreenContent.NEWS_INSTANCE) { invoke(it) } }
        )
    }
}
