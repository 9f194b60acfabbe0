/*
 * One function object serves two unrelated jobs, chosen by the kind that each public constructor
 * passes to the private one. The LayoutInflater constructor sets kind 0, so invoke treats its
 * argument as a ViewBinding class and calls that class's static inflate reflectively. The
 * PagerState constructor sets kind 1, so invoke treats its argument as a semantics receiver and
 * registers paging actions on it. The fields are shared between kinds: primary holds the inflater
 * or the pager state, secondary the parent or the scope, and flag the attach choice or the
 * orientation.
 */
package app.binding.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.p_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.pageDown
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.pageUp
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Either inflates a ViewBinding class reflectively (kind 0) or installs
 * pager paging actions on a semantics receiver (kind 1).
 */
class ViewBindingOrPagerAction private constructor(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val flag: Boolean
) : (Any?) -> Any? {

    constructor(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) :
        this(0, inflater, root, attachToRoot)

    constructor(vertical: Boolean, state: PagerState, scope: CoroutineScope) :
        this(1, state, scope, vertical)

    override fun invoke(target: Any?): Any? {
        return when (kind) {
            0 -> {
                val clz = target as Class<*>
                // Generated bindings expose a static inflate(LayoutInflater, ViewGroup, boolean)
                val method = clz.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The method is static, so the receiver is null, and a class without this exact
                // signature makes getMethod throw NoSuchMethodException.
                method.invoke(null, primary as LayoutInflater, secondary as ViewGroup?, flag) as ViewBinding
            }
            else -> {
                val receiver = target as SemanticsPropertyReceiver
                val scope = secondary as CoroutineScope
                val state = primary as PagerState
                // Vertical pagers get up and down actions, and other pagers get left and right.
                // Each action receives the state, the scope and its own index from 0 to 3.
                if (flag) {
                    receiver.pageUp(action = p_2(state, scope, 0))
                    receiver.pageDown(action = p_2(state, scope, 1))
                } else {
                    receiver.pageLeft(action = p_2(state, scope, 2))
                    receiver.pageRight(action = p_2(state, scope, 3))
                }
                Unit
            }
        }
    }
}
