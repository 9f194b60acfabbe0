/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATPlaceholder;
import com.anythink.core.api.ATShowConfig;

/** An interstitial placement: loads at once and shows the placeholder over the activity. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {}

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATPlaceholder.post(() -> {
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public void load(Context context) {
        load();
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, ready ? new ATAdInfo(placementId) : null);
    }

    /** Shows once; the ad is used up. */
    public void show(Activity activity, ATShowConfig config) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        ATPlaceholder.showFullScreen(activity, null,
                () -> { if (listener != null) listener.onInterstitialAdClicked(info); },
                () -> { if (listener != null) listener.onInterstitialAdClose(info); });
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
