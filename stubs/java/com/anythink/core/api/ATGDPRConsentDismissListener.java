/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.core.api;

/** Called when the consent dialog closes. */
public interface ATGDPRConsentDismissListener {
    void onDismiss(Object info);
}
