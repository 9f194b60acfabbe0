/*
 * Holds the inputs of one composable call and replays it, with kind choosing which composable runs
 * and how receiver and argument are cast. Each branch casts receiver and argument to the types its
 * composable takes, so a value of the wrong type throws ClassCastException during composition.
 * flags is passed on as the item index for the lazy list, grid, staggered grid and pager
 * providers, and as the raw value of a DisplayMode for the toggle button.
 */
package app.compose.lambdas

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.DisplayModeToggleButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import com.ixvodor.base.compose.common.NavigationController
import com.ixvodor.browser.MainViewModel
import com.ixvodor.browser.compose.presentation.navigation.MainContent
import com.ixvodor.browser.compose.presentation.ui.components.AIToolItem
import com.ixvodor.browser.compose.presentation.ui.screens.BottomNavigationBar
import com.ixvodor.browser.compose.presentation.ui.screens.MainScreen
import com.ixvodor.browser.compose.presentation.ui.screens.NewsScreen
import com.ixvodor.browser.compose.presentation.viewmodle.NewsViewModel
import com.ixvodor.browser.compose.presentation.viewmodle.entity.AITool
import com.elletra.tools.process.view.BottomGradientButton

/**
 * The fields keep the order receiver, flags, argument, and both secondary constructors only
 * reorder their values onto this one.
 */
class ComposeRenderAdapter(
    val receiver: Any?,
    val flags: Int,
    val argument: Any?,
    val changedFlags: Int,
    val kind: Int,
) {

    constructor(
        receiver: Any?,
        argument: Any?,
        flags: Int,
        changedFlags: Int,
        kind: Int,
    ) : this(receiver, flags, argument, changedFlags, kind)

    /**
     * Takes argument before receiver, and the two must not be swapped, because each branch casts
     * them to fixed types.
     */
    constructor(
        argument: Any?,
        receiver: Any?,
        flags: Int,
        changedFlags: Int,
        kind: Int,
        z: Boolean,
    ) : this(receiver, flags, argument, changedFlags, kind)

    // Re-runs the captured composable call when its scope is recomposed.
    @OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Kinds 0 through 11 each map to one composable, and any other kind falls through to
        // BottomGradientButton with receiver cast to a String.
        when (kind) {
            0 -> {
                MainContent(receiver as Modifier, argument as MainViewModel)
            }
            1 -> {
                RenderVectorGroup(receiver as androidx.compose.ui.graphics.vector.VectorGroup, argument as Map<String, VectorConfig>)
            }
            2 -> {
                SharedTransitionLayout(receiver as Modifier, argument as @Composable SharedTransitionScope.() -> Unit)
            }
            // Kinds 3 to 6 draw the item at index flags, with argument passed as that item's key.
            3 -> {
                (receiver as LazyListItemProviderImpl).Item(flags, argument as Any)
            }
            4 -> {
                (receiver as LazyGridItemProviderImpl).Item(flags, argument as Any)
            }
            5 -> {
                (receiver as LazyStaggeredGridItemProviderImpl).Item(flags, argument as Any)
            }
            6 -> {
                (receiver as PagerLazyLayoutItemProvider).Item(flags, argument as Any)
            }
            7 -> {
                // DisplayMode is rebuilt from flags, so flags must hold a valid display mode
                // value, and argument receives the newly chosen mode.
                DisplayModeToggleButton(receiver as Modifier, DisplayMode(flags), argument as (DisplayMode) -> Unit)
            }
            8 -> {
                AIToolItem(argument as AITool, receiver as Modifier)
            }
            9 -> {
                // The roles flip here: argument is the view model and receiver is the click
                // callback.
                BottomNavigationBar(argument as MainViewModel, receiver as () -> Unit)
            }
            10 -> {
                MainScreen(receiver as Modifier, argument as NavigationController)
            }
            11 -> {
                NewsScreen(receiver as Modifier, argument as NewsViewModel)
            }
            else -> {
                BottomGradientButton(receiver as String, argument as () -> Unit)
            }
        }
    }
}
