/*
 * Holds a case number, a receiver or first argument, one more argument and an Int, and when
 * invoked as a two-argument function runs the composable that the case number selects. Most
 * branches treat the Int as a changed mask and pass updateChangedFlags of it with bit 0 set. Case
 * 1 reads the Int as a parameter count for a packed argument array. Cases 4 and 5 pass it as a
 * plain Int argument and send 0 as the changed value. Only cases 4 and 5 read the second
 * invocation argument, using it as the dirty mask that decides whether to skip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.wrappers

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.FlowLineInfo
import androidx.compose.foundation.layout.L0_2
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.ContextMenuArea
import androidx.compose.foundation.text.E_2
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DrawerPredictiveBackHandler
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.WeekDays
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaNImpl
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.PopupTestTag
import androidx.navigation.compose.PopulateVisibleList
import androidx.navigation.compose.SaveableStateProvider

import com.ixvodor.browser.common.EditCloudActivity
import com.elletra.tools.process.ProcessViewModel
import com.elletra.tools.process.view.BackgroundAppsList

import kotlin.jvm.internal.Lambda

/**
 * (Composer, Int) function that re-invokes one of several composables, chosen by [caseIndex],
 * with the captured arguments and the updated changed flags.
 */
class ComposeDispatchLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Picks the branch in invoke: 0 through 21 each name one call, and any other value, negatives
     * included, reaches ContextMenuScope.Content.
     */
    @JvmField val caseIndex: Int;
    /**
     * Receiver or first argument; in case 1 it is the packed argument array and in case 12 an
     * array of ProvidedValue.
     */
    @JvmField val target: Any?;
    /**
     * Second value; in case 0 it is the single argument of the lambda, and in case 1 it is the
     * ComposableLambdaNImpl to call.
     */
    @JvmField val arg: Any?;
    /**
     * Changed mask in most branches, the parameter count in case 1, and the Int argument handed to
     * the callee in cases 4 and 5.
     */
    @JvmField val flags: Int;

    /**
     * Both constructors fill the same four fields and differ only in the order of their
     * parameters, so a call site can pass flags before or after arg.
     */
    constructor(target: Any?, flags: Int, arg: Any?, caseIndex: Int) : super(2) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.flags = flags;
        this.arg = arg;
    }

    constructor(target: Any?, arg: Any?, flags: Int, caseIndex: Int) : super(2) {
        this.target = target;
        this.arg = arg;
        this.flags = flags;
        this.caseIndex = caseIndex;
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a Composer; p2 is read only by cases 4 and 5.
        val composer = p1 as Composer
        when (caseIndex) {
            0 -> {
                // Bit 0 is set after updateChangedFlags here, unlike the other mask branches,
                // which set it before the call.
                val changed = updateChangedFlags(flags) or 1
                (target as ComposableLambdaImpl)(arg, composer, changed)
            }
            1 -> {
                val count = flags
                val values = target as Array<Any?>
                // values holds the parameters, then the composer slot, then the changed flags
                val args = values.slice(0 until count).toTypedArray()
                // The array must hold at least count + 2 elements. With count 2 and six elements,
                // values[0] and values[1] are the parameters, values[2] is the composer slot,
                // which is skipped in favor of p1, values[3] is the changed mask, and extraCount =
                // 6 - 2 - 2 = 2 takes values[4] and values[5].
                val changed = updateChangedFlags(values[count + 1] as Int)
                val extraCount = values.size - count - 2
                val extraFlags = arrayOfNulls<Any?>(extraCount)
                for (i in 0 until extraCount) {
                    // Each further mask goes through updateChangedFlags on its own, but only the
                    // main changed value gets bit 0.
                    extraFlags[i] = updateChangedFlags(values[count + 2 + i] as Int)
                }
                (arg as ComposableLambdaNImpl)(*args, composer, changed or 1, *extraFlags)
            }
            2 -> (target as Transition<Any?>).animateTo(arg, composer, updateChangedFlags(flags or 1))
            3 -> Canvas(target as Modifier, arg as DrawScope.() -> Unit, composer, updateChangedFlags(flags or 1))
            4 -> {
                // The skip test looks at the two low bits of p2: dirty 6 gives 6 and 3 = 2, so the
                // body is skipped when composer.skipping is true, while dirty 3 gives 3 and always
                // runs it.
                val dirty = (p2 as Number).toInt()
                if ((dirty and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // Start and end are each guarded by isTraceInProgress, so nothing is
                        // recorded when tracing is off; flags is then passed to l as its Int
                        // argument and the changed value is 0.
                        traceEventStart(-195060736, dirty, -1,
                                "androidx.compose.foundation.layout.FlowMeasureLazyPolicy.measure.<anonymous>.<anonymous> (ContextualFlowLayout.kt:452)")
                    }
                    (target as L0_2).l(flags, arg as FlowLineInfo, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            5 -> {
                // Same skip and trace pattern as case 4; here flags is the index passed to Item,
                // arg is its key, and the changed value is 0.
                val dirty = (p2 as Number).toInt()
                if ((dirty and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(980966366, dirty, -1,
                                "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:135)")
                    }
                    (target as LazyLayoutItemProvider).Item(flags, arg as Any, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            6 -> (target as E_2).Decoration(arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            7 -> ContextMenuArea(target as TextFieldSelectionManager, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            8 -> ContextMenuArea(target as SelectionManager, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            9 -> WeekDays(target as DatePickerColors, arg as CalendarModel, composer, updateChangedFlags(flags or 1))
            // arg is a three-parameter composable that takes a value plus Composer and Int, unlike
            // the two-parameter content lambdas of the neighbouring cases.
            10 -> DrawerPredictiveBackHandler(target as DrawerState, arg as Function3<Any?, Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            11 -> ProvideTextStyle(target as TextStyle, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            12 -> {
                // copyOf makes a shallow copy, so the spread passes the same ProvidedValue objects
                // without handing over the captured array itself.
                val values = (target as Array<ProvidedValue<*>>).copyOf()
                CompositionLocalProvider(*values, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            }
            // Cases 12, 13 and 14 reach CompositionLocalProvider through three different
            // overloads, chosen by the static type that target is cast to.
            13 -> CompositionLocalProvider(target as ProvidedValue<*>, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            14 -> CompositionLocalProvider(target as CompositionLocalContext, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            15 -> ProvideAndroidCompositionLocals(target as AndroidComposeView, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            16 -> InterceptPlatformTextInput(target as PlatformTextInputInterceptor, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            17 -> PopupTestTag(target as String, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            18 -> PopulateVisibleList(target as List<*>, arg as Collection<*>, composer, updateChangedFlags(flags or 1))
            19 -> SaveableStateProvider(target as SaveableStateHolder, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            20 -> (target as EditCloudActivity).SearchBar(arg as (String) -> Unit, composer, updateChangedFlags(flags or 1))
            // Cases 20 and 21 pass the (String) -> Unit callback through unchanged, together with
            // the stored receiver or view model.
            21 -> BackgroundAppsList(target as ProcessViewModel, arg as (String) -> Unit, composer, updateChangedFlags(flags or 1))
            else -> (target as ContextMenuScope).Content(arg as ContextMenuColors, composer, updateChangedFlags(flags or 1))
        }
    }
}
