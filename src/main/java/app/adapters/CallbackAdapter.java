/*
 * Wraps one Kotlin Function1 so a single object can act as a color-space double function, an
 * activity-result callback or a snapshot observer handle. The integer kind picks which static
 * helper receives the stored function along with the incoming value.
 */
package app.adapters;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements DoubleFunction, ActivityResultCallback, ObserverHandle {
    /**
     * Set once in the constructor and read only by the switches in onActivityResult and invoke.
     */
    public final int kind;
    public final Function1 function;

    @Override // androidx.compose.runtime.snapshots.ObserverHandle
    public final void dispose() {
        ((Snapshot.Companion) null).a(this.function);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Kind 4 goes to one helper, and every other kind takes the second, including the 0 to 3
        // values that invoke distinguishes.
        switch (this.kind) {
            case 4:
                ActivityResultCallerKt.a(obj, this.function);
                return;
            default:
                ActivityResultCallerKt.b(obj, this.function);
                return;
        }
    }

    @Override
    public final double invoke(double d) {
        // Kinds 0, 1 and 2 each pick their own Rgb helper, and any other value, such as 3 or 4,
        // takes the last one; each helper gets the function and the input unchanged.
        switch (this.kind) {
            case 0:
                return Rgb.f(this.function, d);
            case 1:
                return Rgb.k(this.function, d);
            case 2:
                return Rgb.m(this.function, d);
            default:
                return Rgb.c(this.function, d);
        }
    }

    public CallbackAdapter(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }
}
