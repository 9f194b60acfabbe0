/*
 * Returns the content capture session attached to a view, keeping that platform call in its own
 * @DoNotInline method.
 */
package app.compat.view;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.DoNotInline;

public abstract class ViewContentCaptureCompat {

    @DoNotInline
    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }
}
