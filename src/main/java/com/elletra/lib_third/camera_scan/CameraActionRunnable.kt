/*
 * Runs one camera-scanner step chosen by an integer code, and is passed as the provider future's
 * listener. Code 0 hops to the main thread, calls setupCameraState and then plays the root
 * MotionLayout transition over 1600 ms.
 */
package com.elletra.lib_third.camera_scan

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraActionRunnable(val activity: CameraScannerActivity,val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0-> {
                // Camera provider is ready: start the scan animation on the main thread
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    setupCameraState(activity)
                    activity.viewBinding.root.setTransitionDuration(1600)
                    activity.viewBinding.root.transitionToEnd()
                }
            }
            // Any other code plays the same transition without switching threads, so it must run
            // on the main thread.
            1-> {
                activity.viewBinding.root.setTransitionDuration(1600)
                activity.viewBinding.root.transitionToEnd()
            }
            else -> {
                activity.viewBinding.root.setTransitionDuration(1600)
                activity.viewBinding.root.transitionToEnd()
            }
        }
    }
}
