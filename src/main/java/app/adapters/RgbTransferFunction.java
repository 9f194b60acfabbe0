/*
 * Binds an Rgb color space into a DoubleFunction. Kind 0 sends the stored space and the input to
 * one Rgb helper, and any other kind sends them to a second helper.
 */
package app.adapters;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;
    public final Rgb rgb;

    @Override
    public final double invoke(double d) {
        switch (this.kind) {
            case 0:
                return Rgb.b(this.rgb, d);
            default:
                return Rgb.a(this.rgb, d);
        }
    }

    public RgbTransferFunction(Rgb rgb, int i) {
        this.kind = i;
        this.rgb = rgb;
    }
}
