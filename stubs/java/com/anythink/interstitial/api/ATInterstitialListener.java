/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Interstitial events. */
public interface ATInterstitialListener {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoadFail(AdError error);
    void onInterstitialAdClicked(ATAdInfo info);
    void onInterstitialAdShow(ATAdInfo info);
    void onInterstitialAdClose(ATAdInfo info);
    void onInterstitialAdVideoStart(ATAdInfo info);
    void onInterstitialAdVideoEnd(ATAdInfo info);
    void onInterstitialAdVideoError(AdError error);
}
