// Stand-in for firebase-config's Kotlin entry point (Firebase Remote Config is not served here).
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

/** The one [FirebaseRemoteConfig] of the process. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
