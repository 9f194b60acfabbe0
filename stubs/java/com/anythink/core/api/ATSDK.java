/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import java.util.Map;

/** SDK entry points: the stand-in keeps no state and has no EU traffic. */
public final class ATSDK {
    private ATSDK() {}

    public static void init(Context context, String appId, String appKey) {}

    public static void setLocalStrategyAssetPath(Context context, String path) {}

    public static void setNetworkLogDebug(boolean debug) {}

    /** Answers on the main thread: this stand-in never sees EU traffic. */
    public static void checkIsEuTraffic(Context context, NetTrafficeCallback callback) {
        ATPlaceholder.post(() -> callback.onResultCallback(false));
    }

    /** 2: the consent level is unknown. */
    public static int getGDPRDataLevel(Context context) {
        return 2;
    }

    public static void showGDPRConsentDialog(Activity activity, ATGDPRConsentDismissListener listener) {
        ATPlaceholder.post(() -> listener.onDismiss(null));
    }

    public static void initCustomMap(Map<String, Object> map) {}

    public static void setDebuggerConfig(Context context, String deviceId, ATDebuggerConfig config) {}
}
