/*
 * Attaches the OPEN observer to the controller's camera state for the activity's lifecycle; if the
 * camera info or its state is null, it posts setEnableVisibility(false) instead.
 */
package com.elletra.lib_third.camera_scan

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.setupCameraState(activity :CameraScannerActivity){
    val cameraState = activity.lifecycleCameraController.cameraInfo?.cameraState
    if (cameraState!=null){
        cameraState.observe(activity,
            Observer(CameraOpenObserver(activity)))
    } else {
        activity.viewBinding.root.post {
            activity.setEnableVisibility(false)
        }
    }
}
