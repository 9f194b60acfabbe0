/*
 * Repeats a stored composable call against the Composer passed to invoke, with kind choosing the
 * target. Kind 0 forwards nine stored values to a ComposableLambdaImpl. Any other kind calls
 * VerticalMonthsList, casting first to tenth in order, with only second and third allowed to be
 * null. The second invoke argument is not read, and Unit is returned.
 */
package app.compose.wrappers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.VerticalMonthsList
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

/**
 * Restart lambda shared by several composables: [kind] selects the composable
 * that is called again and [changed] holds its changed flags.
 */
class VerticalMonthsLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val ninth: Any?,
    @JvmField val tenth: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument must be a Composer, or the cast fails before kind is checked.
        val composer = p1 as androidx.compose.runtime.Composer

        when (kind) {
            // first is the lambda and the nine fields after it become its arguments. Bit 0 is set
            // after updateChangedFlags here, whereas VerticalMonthsList gets
            // updateChangedFlags(changed or 1).
            0 -> (first as ComposableLambdaImpl).invoke(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, composer, updateChangedFlags(changed) or 1)
            else -> VerticalMonthsList(
                first as LazyListState,
                second as Long?,
                third as Long?,
                fourth as Function2<*, *, *>,
                fifth as Function1<*, *>,
                sixth as CalendarModel,
                seventh as IntRange,
                eighth as DatePickerFormatter,
                ninth as SelectableDates,
                tenth as DatePickerColors,
                composer,
                updateChangedFlags(changed or 1)
            )
        }

        return Unit
    }
}
