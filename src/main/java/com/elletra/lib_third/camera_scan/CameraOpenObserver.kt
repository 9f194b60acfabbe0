/*
 * Watches camera state and, each time the type is OPEN, posts setEnableVisibility(true) to the
 * root view's message queue; every other state does nothing.
 */
package com.elletra.lib_third.camera_scan

import androidx.camera.core.CameraState

class CameraOpenObserver(private val activity :CameraScannerActivity): (CameraState) -> Unit {
    override fun invoke(t: CameraState) {
        if (t.type==CameraState.Type.OPEN){
            activity.viewBinding.root.post {
                activity.setEnableVisibility(true)
            }
        }
    }
}
