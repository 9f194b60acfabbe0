/*
 * Supplies one fixed, shared set of draw-cache parameters: an unspecified size, left-to-right
 * layout, and density 1 with font scale 1. All values are created once in static fields, and every
 * getter returns them unchanged, so INSTANCE keeps no per-call state.
 */
package app.ui;

import androidx.compose.ui.draw.BuildDrawCacheParams;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class DefaultDrawCacheParams implements BuildDrawCacheParams {
    public static final DefaultDrawCacheParams INSTANCE = new DefaultDrawCacheParams();
    public static final long unspecifiedSize = Size.Companion.getUnspecified_NH_jbRc();
    public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public static final Density density = DensityKt.Density(1.0f, 1.0f);

    @Override
    public final Density getDensity() {
        return density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final long getSize_NH_jbRc() {
        return unspecifiedSize;
    }
}
