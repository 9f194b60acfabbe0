/*
 * Captures one double so that a two-argument Rgb helper can be used as a one-argument
 * DoubleFunction. Kind 0 picks one helper and any other kind picks the other, both receiving the
 * stored value first and the input second.
 */
package app.adapters;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class ScalarFunction implements DoubleFunction {
    public final int kind;
    public final double value;

    @Override
    public final double invoke(double d) {
        switch (this.kind) {
            case 0:
                return Rgb.l(this.value, d);
            default:
                return Rgb.j(this.value, d);
        }
    }

    public ScalarFunction(double d, int i) {
        this.kind = i;
        this.value = d;
    }
}
