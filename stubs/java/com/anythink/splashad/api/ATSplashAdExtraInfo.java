/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: only the members the app calls. */
package com.anythink.splashad.api;

/** Extra info on a dismissed splash; carries nothing here. */
public class ATSplashAdExtraInfo {}
