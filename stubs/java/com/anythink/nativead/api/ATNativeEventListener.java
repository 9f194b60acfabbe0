/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** Native show events. */
public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView view, ATAdInfo info);
    void onAdClicked(ATNativeAdView view, ATAdInfo info);
    void onAdVideoStart(ATNativeAdView view);
    void onAdVideoEnd(ATNativeAdView view);
    void onAdVideoProgress(ATNativeAdView view, int progress);
}
