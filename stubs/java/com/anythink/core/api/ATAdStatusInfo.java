/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.core.api;

/** Whether an ad is ready, and the info of the ad that would show next. */
public class ATAdStatusInfo {
    private final boolean ready;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean ready, ATAdInfo topAdInfo) {
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isReady() { return ready; }
    public ATAdInfo getATTopAdInfo() { return topAdInfo; }
}
