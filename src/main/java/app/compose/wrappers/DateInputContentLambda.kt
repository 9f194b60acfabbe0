/*
 * Repeats a stored composable call against the Composer passed to invoke, with kind choosing the
 * target. Kind 0 forwards six stored values to a ComposableLambdaImpl, and any other kind rebuilds
 * a DateInputContent call from seven casts. On both paths the changed flags get bit 0 set, and the
 * second invoke argument is never read.
 */
package app.compose.wrappers

import androidx.compose.material3.DateInputContent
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
class DateInputContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {

        val composer = p1 as androidx.compose.runtime.Composer

        when (kind) {
            // first must be a ComposableLambdaImpl here, and the six fields after it are passed in
            // order without casts.
            0 -> (first as ComposableLambdaImpl).invoke(second, third, fourth, fifth, sixth, seventh, composer, updateChangedFlags(changed) or 1)
            else -> DateInputContent(
                first as Long?,
                second as Function1<*, *>,
                third as CalendarModel,
                fourth as IntRange,
                fifth as DatePickerFormatter,
                sixth as SelectableDates,
                seventh as DatePickerColors,
                composer,
                updateChangedFlags(changed or 1)
            )
        }

        // Unit is returned on every branch, so the caller gets no result from the composable.
        return Unit
    }
}
