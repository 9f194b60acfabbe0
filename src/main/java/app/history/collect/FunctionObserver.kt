/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value straight to
 * it. Each secondary constructor takes one concrete callback type, stores it as an untyped
 * Function1 and records a fixed integer tag in which. The tag plays no part in dispatch or
 * equality. Equality and hashing follow the wrapped function alone, so two wrappers around the
 * same callback count as the same observer.
 */
package app.history.collect

import androidx.lifecycle.Observer
import androidx.navigation.compose.k
import app.battery.BatteryCardsUpdater
import app.tracker.TrackerCallback
import com.elletra.lib_third.camera_scan.CameraOpenObserver
import com.elletra.tools.cleaner.NtfListObserver
import com.elletra.tools.conversion_tool.LaunchDocViewerLambda
import com.elletra.tools.setting.StatusListSubmitter
import sign.ui.SignViewResultLambda
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class FunctionObserver(
    val which: Int,
    val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {
    /**
     * A null value is passed through unchanged.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any observer that exposes an equal delegate matches, even another adapter type or a
            // wrapper built with a different which.
            return function == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the same object that equals compares, so hash-based lookups stay consistent with
     * equals.
     */
    override fun hashCode(): Int = function.hashCode()

    /**
     * The cast is unchecked for type arguments; it fails at construction only if the argument is
     * not a Function1 at runtime.
     */
    constructor(
        function: HistoryListLambda
    ) : this(0, function as Function1<Any?, Any?>)

    constructor(
        function: BatteryCardsUpdater
    ) : this(1, function as Function1<Any?, Any?>)

    constructor(
        function: k
    ) : this(3, function as Function1<Any?, Any?>)

    // The extra unused parameters only tell the overloads taking k apart
    constructor(
        function: k,
        variant: Byte
    ) : this(4, function as Function1<Any?, Any?>)

    constructor(
        function: k,
        variant: Byte,
        flag: Boolean
    ) : this(14, function as Function1<Any?, Any?>)

    constructor(
        function: k,
        variant: Char
    ) : this(6, function as Function1<Any?, Any?>)

    constructor(
        function: k,
        variant: Int
    ) : this(9, function as Function1<Any?, Any?>)

    constructor(
        function: k,
        variant: Short
    ) : this(10, function as Function1<Any?, Any?>)

    constructor(
        function: CameraOpenObserver
    ) : this(7, function as Function1<Any?, Any?>)

    constructor(
        function: NtfListObserver
    ) : this(8, function as Function1<Any?, Any?>)

    constructor(
        function: LaunchDocViewerLambda
    ) : this(11, function as Function1<Any?, Any?>)

    constructor(
        function: StatusListSubmitter
    ) : this(13, function as Function1<Any?, Any?>)

    constructor(
        function: SignViewResultLambda
    ) : this(15, function as Function1<Any?, Any?>)

    constructor(
        function: TrackerCallback
    ) : this(17, function as Function1<Any?, Any?>)
}
