/*
 * Static wrappers that make window-insets animation and SDK-extension calls in one line each.
 */
package app.insets;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimationControlListener asControlListener(Object object) {
        // Unchecked cast: an argument that is not a listener throws ClassCastException here.
        return ((WindowInsetsAnimationControlListener) object);
    }

    public static void doNothing() {
    }

    public static void setControllerInsets(WindowInsetsAnimationController controller, Insets insets) {
        // Alpha 1.0 keeps the insets fully opaque, and fraction 0.0 reports the animation's
        // progress as at its start.
        controller.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void controlInsetsAnimation(WindowInsetsController controller, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener listener) {
        // Passes -1 as the duration and a null interpolator, so the animation has no fixed timing
        // and the listener's controller drives it.
        controller.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, listener);
    }
}
