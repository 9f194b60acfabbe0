// Stand-in for Google's User Messaging Platform (consent SDK, not served here). Consent is a
// sign-in-like service that is not rebuilt: this stand-in reports consent as gathered.
package com.google.android.ump;

import android.content.Context;

/** Entry point of the consent SDK. */
public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }
}
