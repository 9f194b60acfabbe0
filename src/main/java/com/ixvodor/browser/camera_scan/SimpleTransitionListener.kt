/*
 * Implements every MotionLayout.TransitionListener callback as a no-op, so an open subclass can
 * override just the events it needs, such as completion, without writing the other three.
 */
package com.ixvodor.browser.camera_scan

import androidx.constraintlayout.motion.widget.MotionLayout

open class SimpleTransitionListener : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}
    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
