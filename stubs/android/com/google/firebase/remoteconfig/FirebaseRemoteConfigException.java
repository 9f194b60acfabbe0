// Stand-in for firebase-config (not served): a Remote Config failure.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** A Remote Config failure. */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
