// Stand-in for firebase-config (not served): one config value.
package com.google.firebase.remoteconfig;

/** One value, read as the type the caller asks for. */
public interface FirebaseRemoteConfigValue {
    String asString();

    long asLong();

    double asDouble();

    boolean asBoolean();
}
