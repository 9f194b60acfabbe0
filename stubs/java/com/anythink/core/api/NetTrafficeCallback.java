/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.core.api;

/** Result of ATSDK.checkIsEuTraffic. */
public interface NetTrafficeCallback {
    void onResultCallback(boolean isEU);

    void onErrorCallback(String msg);
}
