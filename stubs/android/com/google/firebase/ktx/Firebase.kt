// Stand-in for com.google.firebase.ktx.Firebase, the receiver of the ktx extensions, which
// firebase-common 21 held and the served firebase-common 22.0.1 no longer has.
package com.google.firebase.ktx

/** The receiver of the Firebase ktx extension properties. */
object Firebase
