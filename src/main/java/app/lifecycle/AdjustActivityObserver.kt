/*
 * Forwards each activity's resume and pause to the Adjust SDK. All other lifecycle callbacks do
 * nothing.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

/**
 * Takes effect only once it is registered through Application.registerActivityLifecycleCallbacks.
 */
class AdjustActivityObserver: Application.ActivityLifecycleCallbacks {
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
	}
	
	override fun onActivityStarted(activity: Activity) {
	}
	
	override fun onActivityResumed(activity: Activity) {
		Adjust.onResume()
	}
	
	override fun onActivityPaused(activity: Activity) {
		Adjust.onPause()
	}
	
	override fun onActivityStopped(activity: Activity) {
	}
	
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
	}
	
	override fun onActivityDestroyed(activity: Activity) {
	}
}
