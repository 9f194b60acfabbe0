/*
 * Static helpers that construct and forward to Android platform objects: builders for web trigger
 * parameters and topics requests, a grapheme-cluster segment finder, a segment-finder cast, and
 * pass-through calls on cursor anchor info and input method manager.
 */
package app.measurement.builders;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class ApiBuilderHelpers {
    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri registrationUri) {
        return new WebTriggerParams.Builder(registrationUri);
    }

    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static void clearCache() {
    }

    public static GraphemeClusterSegmentFinder newGraphemeClusterFinder(CharSequence text,
            TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    /**
     * This is a plain checked cast, so an argument that is not a SegmentFinder throws
     * ClassCastException, while null passes through unchanged.
     */
    public static SegmentFinder castSegmentFinder(Object segmentFinder) {
        return (SegmentFinder) segmentFinder;
    }

    public static void releaseLocks() {
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder,
            float left, float top, float right, float bottom) {
        // The four floats are forwarded in left, top, right, bottom order, which matches the
        // builder method's own parameter order.
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void delegateStylusHandwriting(InputMethodManager imm, View view) {
        imm.acceptStylusHandwritingDelegation(view);
    }
}
