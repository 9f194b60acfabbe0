// Stand-in for firebase-config (not served): listener of real-time config updates.
package com.google.firebase.remoteconfig;

/** Told when the config held by the server changes, or when listening fails. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
