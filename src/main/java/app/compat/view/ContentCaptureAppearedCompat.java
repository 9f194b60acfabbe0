/*
 * Forwards a whole batch of view structures to a content capture session in one
 * notifyViewsAppeared call, and @DoNotInline keeps that call inside this class.
 */
package app.compat.view;

import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.DoNotInline;

import java.util.List;

public abstract class ContentCaptureAppearedCompat {

    @DoNotInline
    public static void notifyViewsAppeared(ContentCaptureSession contentCaptureSession, List<ViewStructure> list) {
        contentCaptureSession.notifyViewsAppeared(list);
    }
}
