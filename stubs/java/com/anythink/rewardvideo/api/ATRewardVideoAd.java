/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATPlaceholder;

/**
 * A rewarded placement: loads at once; show starts play at once and lays the placeholder over the
 * activity; "Close" ends play, grants the reward and closes.
 */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {}

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATPlaceholder.post(() -> {
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, ready ? new ATAdInfo(placementId) : null);
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        ATPlaceholder.showFullScreen(activity, null,
                () -> { if (listener != null) listener.onRewardedVideoAdPlayClicked(info); },
                () -> {
                    if (listener == null) return;
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                    listener.onRewardedVideoAdClosed(info);
                });
        if (listener != null) listener.onRewardedVideoAdPlayStart(info);
    }
}
