// Stand-in for firebase-config (not served): handle of an added ConfigUpdateListener.
package com.google.firebase.remoteconfig;

/** Removes the listener it was returned for. */
public interface ConfigUpdateListenerRegistration {
    void remove();
}
