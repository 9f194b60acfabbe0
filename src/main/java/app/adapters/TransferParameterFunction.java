/*
 * Adapts a TransferParameters value into a DoubleFunction. On each invoke, the stored parameters
 * and the input go to one of four Rgb helpers chosen by kind.
 */
package app.adapters;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferParameterFunction implements DoubleFunction {
    public final int kind;
    public final TransferParameters parameters;

    @Override
    public final double invoke(double d) {
        // Kinds 0, 1 and 2 each select their own helper. Kind 3, like any other value, falls to
        // the fourth.
        switch (this.kind) {
            case 0:
                return Rgb.g(this.parameters, d);
            case 1:
                return Rgb.e(this.parameters, d);
            case 2:
                return Rgb.d(this.parameters, d);
            default:
                return Rgb.i(this.parameters, d);
        }
    }

    public TransferParameterFunction(TransferParameters parameters, int i) {
        this.kind = i;
        this.parameters = parameters;
    }
}
