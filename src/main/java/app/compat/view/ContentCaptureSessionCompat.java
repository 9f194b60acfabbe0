/*
 * Each method is a stateless pass-through to the given ContentCaptureSession, marked @DoNotInline
 * so the session calls stay in this class. The structures from newViewStructure and
 * newVirtualViewStructure are what notifyViewAppeared reports. Virtual children are addressed by a
 * parent AutofillId plus a long virtual ID. newAutofillId combines that same pair, and
 * notifyViewsDisappeared takes it as a parent and an array of IDs.
 */
package app.compat.view;

import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.DoNotInline;

public abstract class ContentCaptureSessionCompat {

    @DoNotInline
    public static AutofillId newAutofillId(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long virtualId) {
        return contentCaptureSession.newAutofillId(autofillId, virtualId);
    }

    @DoNotInline
    public static ViewStructure newViewStructure(ContentCaptureSession contentCaptureSession, View view) {
        return contentCaptureSession.newViewStructure(view);
    }

    @DoNotInline
    public static ViewStructure newVirtualViewStructure(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long virtualId) {
        return contentCaptureSession.newVirtualViewStructure(autofillId, virtualId);
    }

    @DoNotInline
    public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession, ViewStructure viewStructure) {
        contentCaptureSession.notifyViewAppeared(viewStructure);
    }

    @DoNotInline
    public static void notifyViewTextChanged(ContentCaptureSession contentCaptureSession, AutofillId autofillId, CharSequence charSequence) {
        contentCaptureSession.notifyViewTextChanged(autofillId, charSequence);
    }

    /**
     * Each entry of virtualIds names one virtual child under autofillId, so several children can
     * be removed in a single call.
     */
    @DoNotInline
    public static void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long[] virtualIds) {
        contentCaptureSession.notifyViewsDisappeared(autofillId, virtualIds);
    }
}
