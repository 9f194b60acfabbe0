/*
 * Repeats a stored composable call against the Composer given to invoke, with kind choosing the
 * target. Kind 0 forwards seven stored values to a ComposableLambdaImpl. Any other kind calls
 * DateRangeInputContent, whose first two fields are nullable Long values and may be null, while
 * the rest must match their casts. Bit 0 of the changed flags is set on both paths.
 */
package app.compose.wrappers

import androidx.compose.material3.DateRangeInputContent
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

/**
 * Restart lambda shared by several composables: [kind] selects the composable
 * that is called again and [changed] holds its changed flags.
 */
class DateRangeInputLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer

        when (kind) {
            // Here the stored flags go through updateChangedFlags first and bit 0 is set on the
            // result, so changed = 4 passes updateChangedFlags(4) or 1, whereas the other branch
            // passes updateChangedFlags(5).
            0 -> (first as ComposableLambdaImpl).invoke(second, third, fourth, fifth, sixth, seventh, eighth, composer, updateChangedFlags(changed) or 1)
            else -> DateRangeInputContent(
                first as Long?,
                second as Long?,
                third as Function2<*, *, *>,
                fourth as CalendarModel,
                fifth as IntRange,
                sixth as DatePickerFormatter,
                seventh as SelectableDates,
                eighth as DatePickerColors,
                composer,
                updateChangedFlags(changed or 1)
            )
        }

        return Unit
    }
}
