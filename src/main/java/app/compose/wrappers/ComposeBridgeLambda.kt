/*
 * Stores a case number, a receiver or first argument, two more arguments and a changed mask, and
 * when invoked as a two-argument function calls the composable that the case number selects,
 * passing those values. The Composer comes from the first invocation argument. Every branch builds
 * the changed value it passes from the stored flags. Each branch casts the stored values to the
 * types its callee expects, so a case number paired with the wrong arguments fails with a
 * ClassCastException only when the lambda is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.wrappers

import android.view.View

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.lazy.layout.M_2
import androidx.compose.foundation.text.CoreTextFieldRootBox
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.HandlePopup
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SoftKeyboardListener
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.g_2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffectImpl
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartEffectImpl
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider

import com.bumptech.glide.integration.compose.Placeholder
import com.bumptech.glide.integration.compose.PreviewResourceOrDrawable

import kotlin.jvm.internal.Lambda

/**
 * (Composer, Int) function that re-invokes one of several two-argument composables, chosen by
 * [caseIndex], with the captured arguments and the updated changed flags.
 */
class ComposeBridgeLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Picks the branch in invoke: 0 through 11 each name one call, and any other value, negatives
     * included, reaches PreviewResourceOrDrawable.
     */
    @JvmField val caseIndex: Int;
    /**
     * Receiver or first argument of the selected call; in case 0 it is the composable lambda
     * itself, invoked with argOne and argTwo as its two arguments.
     */
    @JvmField val target: Any?;
    @JvmField val argOne: Any?;
    @JvmField val argTwo: Any?;
    /**
     * Changed mask captured at creation; no branch passes it on raw, each runs it through
     * updateChangedFlags together with bit 0.
     */
    @JvmField val flags: Int;

    /**
     * The arity 2 given to Lambda matches the two-parameter invoke below.
     */
    constructor(flags: Int, caseIndex: Int, target: Any?, argOne: Any?, argTwo: Any?) : super(2) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.flags = flags;
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // The first argument must be a Composer; the second argument is never read, so the changed
        // value handed to each callee rests only on the stored flags.
        val composer = p1 as Composer
        when (caseIndex) {
            0 -> {
                // Bit 0 is set after updateChangedFlags here, while the other branches set it
                // before the call; in the Compose changed-mask convention bit 0 requests a forced
                // recomposition.
                val changed = updateChangedFlags(flags) or 1
                (target as ComposableLambdaImpl)(argOne, argTwo, composer, changed)
            }
            1 -> Canvas(target as Modifier, argOne as String, argTwo as DrawScope.() -> Unit, composer, updateChangedFlags(flags or 1))
            2 -> (target as M_2).SaveableStateProvider(argOne, argTwo as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            3 -> CoreTextFieldRootBox(target as Modifier, argOne as TextFieldSelectionManager, argTwo as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            4 -> {
                // copyOf makes a shallow copy of the same length, and the spread then passes each
                // element as a separate vararg key.
                val keys = (argOne as Array<Any?>).copyOf()
                (target as TextLinkScope).StyleAnnotation(*keys, argTwo as Function1<Any?, Unit>, composer, updateChangedFlags(flags or 1))
            }
            5 -> HandlePopup(target as OffsetProvider, argOne as Alignment, argTwo as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            6 -> SoftKeyboardListener(target as View, argOne as Density, argTwo as () -> Unit, composer, updateChangedFlags(flags or 1))
            7 -> (target as g_2).SaveableStateProvider(argOne, argTwo as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            8 -> ProvideCommonCompositionLocals(target as Owner, argOne as UriHandler, argTwo as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            // The effect scope is stored in argOne rather than created here, so every
            // re-invocation of this lambda passes the same scope object.
            9 -> LifecycleResumeEffectImpl(target as LifecycleOwner, argOne as LifecycleResumePauseEffectScope, argTwo as (LifecycleResumePauseEffectScope) -> Unit, composer, updateChangedFlags(flags or 1))
            10 -> LifecycleStartEffectImpl(target as LifecycleOwner, argOne as LifecycleStartStopEffectScope, argTwo as (LifecycleStartStopEffectScope) -> Unit, composer, updateChangedFlags(flags or 1))
            11 -> LocalOwnersProvider(target as NavBackStackEntry, argOne as SaveableStateHolder, argTwo as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            else -> PreviewResourceOrDrawable(target as Placeholder, argOne as String, argTwo as Modifier, composer, updateChangedFlags(flags or 1))
        }
    }
}
