/*
 * Holds the arguments and changed flags of one composable call so the call can be repeated against
 * a Composer, with kind choosing among three targets. Kind 0 forwards three stored values to a
 * ComposableLambdaImpl, kind 1 calls ModalBottomSheetDialog and every other kind calls
 * NewsListView. The two-argument invoke takes the Composer first and never reads its second
 * argument.
 */
package app.compose.wrappers

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ModalBottomSheetDialog
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import com.ixvodor.browser.compose.presentation.ui.screens.NewsListView
import com.ixvodor.browser.compose.presentation.viewmodle.NewsViewModel
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda shared by several composables: [kind] selects the composable
 * that is called again and [changed] holds its changed flags.
 */
class ComposeScreenLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A first argument that is not a Composer fails this cast before any branch runs.
        val composer = p1 as androidx.compose.runtime.Composer

        when (kind) {
            // This branch applies updateChangedFlags before setting bit 0, while the other
            // branches set bit 0 first: changed = 6 gives updateChangedFlags(6) or 1 here and
            // updateChangedFlags(7) below.
            0 -> (first as ComposableLambdaImpl).invoke(second, third, fourth, composer, updateChangedFlags(changed) or 1)
            1 -> ModalBottomSheetDialog(
                first as Function0<*>,
                second as ModalBottomSheetProperties,
                third as Animatable<*, *>,
                fourth as Function2<*, *, *>,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> NewsListView(
                first as Modifier,
                second as LazyListState,
                third as List<*>,
                fourth as NewsViewModel,
                composer,
                updateChangedFlags(changed or 1)
            )
        }

        return Unit
    }
}
