/*
 * Runs one of five bodies chosen by kind, using six stored values and intParam. Kind 0, kind 1 and
 * every kind outside 0 to 3 repeat a stored composable call with bit 0 set in the flags. Kinds 2
 * and 3 instead read their changed flags from the second invoke argument and can skip their body.
 * The two secondary constructors fix kind at 2 and 3 and place their arguments in the fields those
 * branches cast. Kind 3 turns insets and measured bar heights into PaddingValues for its content.
 */
package app.compose.wrappers

import androidx.compose.animation.AnimatedVisibilityImpl
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material3.ScaffoldLayout
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.PeriodToggleImpl
import androidx.compose.material3.internal.MutableWindowInsets
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import kotlin.jvm.internal.Lambda

/**
 * Lambda shared by several composables: [kind] selects the body that runs,
 * [intParam] is the integer the selected body needs (changed flags, position or height).
 */
class ScaffoldLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val intParam: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Builds a kind 2 instance: intParam becomes ScaffoldLayout's first argument and insets become
     * fifth. Kind 2 casts fifth to a non-null MutableWindowInsets, so a null here fails at invoke.
     */
    constructor(
        intParam: Int,
        first: Function2<*, *, *>?,
        second: Function3<*, *, *, *>?,
        third: Function2<*, *, *>?,
        fourth: Function2<*, *, *>?,
        insets: MutableWindowInsets?,
        sixth: Function2<*, *, *>?
    ) : this(first, second, third, fourth, insets, sixth, intParam, 2)

    /**
     * Builds a kind 3 instance with the fields reordered: topHeight goes to intParam,
     * bottomPlaceables to fourth, bottomHeight to fifth and content to sixth.
     */
    constructor(
        insets: WindowInsets?,
        scope: SubcomposeMeasureScope?,
        topPlaceables: ArrayList<*>?,
        topHeight: Int,
        bottomPlaceables: ArrayList<*>?,
        bottomHeight: Int?,
        content: Function3<*, *, *, *>?
    ) : this(insets, scope, topPlaceables, bottomPlaceables, bottomHeight, content, topHeight, 3)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer

        when (kind) {
            // Only this branch applies updateChangedFlags before setting bit 0; kind 1 and the
            // last branch set bit 0 first.
            0 -> (first as ComposableLambdaImpl).invoke(second, third, fourth, fifth, sixth, composer, updateChangedFlags(intParam) or 1)
            1 -> AnimatedVisibilityImpl(
                first as Transition<*>,
                second as Function1<*, *>,
                third as Modifier,
                fourth as EnterTransition,
                fifth as ExitTransition,
                sixth as Function3<*, *, *, *>,
                composer,
                updateChangedFlags(intParam or 1)
            )
            2 -> {
                val changedValue = (p2 as Number).toInt()
                // The body is skipped only when the low two bits equal 2 and the composer allows
                // skipping. 2 and 3 gives 2, so a value of 2 can skip, while 0 or 3 always runs
                // the body.
                if ((changedValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1979205334,
                            changedValue,
                            -1,
                            "androidx.compose.material3.Scaffold.<anonymous> (Scaffold.kt:105)"
                        )
                    }
                    // intParam passes straight through as ScaffoldLayout's first argument, and
                    // changed flags 0 are passed rather than changedValue.
                    ScaffoldLayout(
                        intParam,
                        first as Function2<*, *, *>,
                        second as Function3<*, *, *, *>,
                        third as Function2<*, *, *>,
                        fourth as Function2<*, *, *>,
                        fifth as MutableWindowInsets,
                        sixth as Function2<*, *, *>,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            3 -> {
                val changedValue = (p2 as Number).toInt()
                if ((changedValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1213360416,
                            changedValue,
                            -1,
                            "androidx.compose.material3.ScaffoldLayout.<anonymous>.<anonymous>.<anonymous> (Scaffold.kt:238)"
                        )
                    }
                    val insets = first as WindowInsets
                    val scope = second as SubcomposeMeasureScope
                    // SubcomposeMeasureScope is a Density, so the insets become dp padding at the
                    // current density. Example: with third non-empty, intParam 168 at density
                    // 2.625 gives a top of 64dp; with third empty, top is the insets' top padding.
                    val values = insets.asPaddingValues(scope)
                    // Use the measured top height when there is something on top, else the insets' padding.
                    val top = if ((third as List<*>).isEmpty()) values.calculateTopPadding() else with(scope) { intParam.toDp() }
                    // The bottom height counts only when bottom placeables exist and fifth is
                    // non-null. Otherwise the insets' bottom padding is used. Example: fourth
                    // non-empty and fifth 147 at density 2.625 gives 56dp.
                    val bottomHeight = if ((fourth as List<*>).isEmpty()) null else fifth as Int?
                    val bottom = if (bottomHeight != null) with(scope) { bottomHeight.toDp() } else values.calculateBottomPadding()
                    // Start and end come from the insets alone, resolved by the scope's layout
                    // direction.
                    val padding = PaddingValues(
                        values.calculateStartPadding(scope.layoutDirection),
                        top,
                        values.calculateEndPadding(scope.layoutDirection),
                        bottom
                    )
                    // The content lambda receives the computed padding and this composer, with
                    // changed flags 0.
                    @Suppress("UNCHECKED_CAST")
                    (sixth as Function3<Any?, Any?, Any?, Any?>).invoke(padding, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> PeriodToggleImpl(
                first as Modifier,
                second as TimePickerState,
                third as TimePickerColors,
                fourth as MeasurePolicy,
                fifth as Shape,
                sixth as Shape,
                composer,
                updateChangedFlags(intParam or 1)
            )
        }

        return Unit
    }

}
