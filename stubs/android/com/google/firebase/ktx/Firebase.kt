// Stand-in: the receiver object of Firebase's older Kotlin extensions (com.google.firebase.ktx),
// which the served firebase-common-ktx 21 no longer holds. Only the Remote Config stand-in hangs
// an extension on it.
package com.google.firebase.ktx

/** Receiver of the `com.google.firebase.*.ktx` extensions. */
object Firebase
