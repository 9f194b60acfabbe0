// Stand-in for firebase-config-ktx (not served): `Firebase.remoteConfig` on the ktx Firebase object.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's config. */
val com.google.firebase.ktx.Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()
