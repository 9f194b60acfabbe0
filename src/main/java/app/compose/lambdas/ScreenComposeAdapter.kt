/*
 * Replays one of four composable calls chosen by kind, casting receiver to the type that
 * composable needs: a Modifier for kinds 0 to 2 and a ProcessViewModel otherwise.
 */
package app.compose.lambdas

import androidx.compose.foundation.text.DefaultCursorHandle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixvodor.browser.compose.presentation.navigation.NavGraph
import com.ixvodor.browser.compose.presentation.ui.screens.NewHeader
import com.elletra.tools.process.ProcessViewModel
import com.elletra.tools.process.view.ProcessManagerScreen

class ScreenComposeAdapter(
    val changedFlags: Int,
    val extraFlags: Int,
    val kind: Int,
    val receiver: Any?,
) {

    // Re-runs the captured composable call when its scope is recomposed.
    @Composable
    operator fun invoke() {
        // Any kind above 2 reaches ProcessManagerScreen, so receiver must then be a
        // ProcessViewModel or the cast throws.
        when (kind) {
            0 -> NavGraph(receiver as Modifier)
            1 -> DefaultCursorHandle(receiver as Modifier)
            2 -> NewHeader(receiver as Modifier)
            else -> ProcessManagerScreen(receiver as ProcessViewModel)
        }
    }
}
