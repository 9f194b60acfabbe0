// Stand-in for firebase-config (not served): what a real-time config update carries.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Set;

/** The keys that a real-time update changed. */
public class ConfigUpdate {
    private final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = Collections.unmodifiableSet(updatedKeys);
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
