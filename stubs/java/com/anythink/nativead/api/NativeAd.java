/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATPlaceholder;

/**
 * One loaded native placeholder ad: self-rendered from its material; prepare shows it (impressed)
 * and wires the click views.
 */
public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;
    private final ATNativeMaterial material = new ATNativeMaterial(this::clicked);

    NativeAd(String placementId) {
        info = new ATAdInfo(placementId);
    }

    public ATNativeMaterial getAdMaterial() { return material; }
    public boolean isNativeExpress() { return false; }

    public void setNativeEventListener(ATNativeEventListener listener) { eventListener = listener; }
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) { dislikeListener = listener; }

    /** Puts the self-rendered view (or, without one, the "Ad" box) into the container. */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        adView = view;
        if (view == null) return;
        View content = selfRenderView != null ? selfRenderView : ATPlaceholder.box(view.getContext(), this::clicked);
        if (content.getParent() != view) {
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            view.addView(content);
        }
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (prepareInfo != null) for (View v : prepareInfo.clickViews) v.setOnClickListener(x -> clicked());
        if (eventListener != null) eventListener.onAdImpressed(view, info);
    }

    private void clicked() {
        if (eventListener != null) eventListener.onAdClicked(adView, info);
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
