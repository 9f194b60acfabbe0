package app.compose.wrappers

import androidx.compose.material3.ListItemLayout
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda shared by several composables: [kind] selects the composable
 * that is called again and [changed] holds its changed flags.
 */
class ListItemLayoutLambda(
    @JvmField val first: Function2<*, *, *>?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {

        // Only the Composer in p1 is used. p2 is ignored, and the changed flags come from the
        // stored changed field.
        val composer = p1 as androidx.compose.runtime.Composer

        when (kind) {
            // Any kind other than 0 runs ListItemLayout. For that call first is passed through
            // uncast and may be null; third must be Function2, and second, fourth and fifth may be null.
            0 -> (first as ComposableLambdaImpl).invoke(second, third, fourth, fifth, composer, updateChangedFlags(changed) or 1)
            else -> ListItemLayout(
                first,
                second as Function2<*, *, *>?,
                third as Function2<*, *, *>,
                fourth as Function2<*, *, *>?,
                fifth as Function2<*, *, *>?,
                composer,
                updateChangedFlags(changed or 1)
            )
        }

        return Unit
    }
}
