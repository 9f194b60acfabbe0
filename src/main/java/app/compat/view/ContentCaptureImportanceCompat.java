/*
 * Sets a view's content capture importance, passing the mode value to the platform unchanged.
 */
package app.compat.view;

import android.view.View;

import androidx.annotation.DoNotInline;

public abstract class ContentCaptureImportanceCompat {

    @DoNotInline
    public static void setImportantForContentCapture(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
