/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATPlaceholder;

/** A splash placement: loads on loadAd(); show lays the placeholder into the container. */
public class ATSplashAd {
    private final String placementId;
    private ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        ATPlaceholder.loaded(() -> {
            ready = true;
            if (this.listener != null) this.listener.onAdLoaded(false);
        });
    }

    public static void entryAdScenario(String placementId, String scenarioId) {}

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        ATPlaceholder.showFullScreen(activity, container,
                () -> { if (listener != null) listener.onAdClick(info); },
                () -> { if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo()); });
        if (listener != null) listener.onAdShow(info);
    }

    public void onDestory() {
        listener = null;
    }
}
