/*
 * Repeats one of three stored composable calls against the Composer passed to invoke, with kind
 * choosing which. Kind 0 forwards eight stored values to a ComposableLambdaImpl, kind 1 calls
 * HorizontalMonthsList and every other kind calls SearchBarLayout, casting first to ninth in
 * order. Only the flags are adjusted on the way, and the second invoke argument is not read.
 */
package app.compose.wrappers

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.HorizontalMonthsList
import androidx.compose.material3.SearchBarLayout
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

/**
 * Restart lambda shared by several composables: [kind] selects the composable
 * that is called again and [changed] holds its changed flags.
 */
class SearchBarLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val ninth: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {

        val composer = p1 as androidx.compose.runtime.Composer

        when (kind) {
            // Kind 0 passes the eight fields after first uncast and in field order, then sets bit
            // 0 on the result of updateChangedFlags.
            0 -> (first as ComposableLambdaImpl).invoke(second, third, fourth, fifth, sixth, seventh, eighth, ninth, composer, updateChangedFlags(changed) or 1)
            // For HorizontalMonthsList only second may be null, as a Long?, and every other field
            // must be non-null and of its cast type. This branch and the SearchBarLayout branch
            // set bit 0 before updateChangedFlags, so changed = 2 becomes updateChangedFlags(3).
            1 -> HorizontalMonthsList(
                first as LazyListState,
                second as Long?,
                third as Function1<*, *>,
                fourth as Function1<*, *>,
                fifth as CalendarModel,
                sixth as IntRange,
                seventh as DatePickerFormatter,
                eighth as SelectableDates,
                ninth as DatePickerColors,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> SearchBarLayout(
                first as Animatable<*, *>,
                second as MutableFloatState,
                third as MutableState<*>,
                fourth as MutableState<*>,
                fifth as Modifier,
                sixth as WindowInsets,
                seventh as Function2<*, *, *>,
                eighth as Function2<*, *, *>,
                ninth as Function2<*, *, *>,
                composer,
                updateChangedFlags(changed or 1)
            )
        }

        // Every branch ends here with Unit, whatever the target did.
        return Unit
    }
}
