// Stand-in for Google's User Messaging Platform (not served): the consent state, always gathered.
package com.google.android.ump;

import android.app.Activity;

/** The user's consent state; an update request succeeds at once with consent obtained. */
public class ConsentInformation {
    public static final int CONSENT_STATUS_UNKNOWN = 0;
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;
    public static final int CONSENT_STATUS_REQUIRED = 2;
    public static final int CONSENT_STATUS_OBTAINED = 3;

    /** Reports the consent as gathered through the success listener. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return CONSENT_STATUS_OBTAINED;
    }

    public boolean canRequestAds() {
        return true;
    }

    /** Called when the consent state is known. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Called when the consent state could not be updated. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
