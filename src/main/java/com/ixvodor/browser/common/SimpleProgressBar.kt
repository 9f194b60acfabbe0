/*
 * Shows the scanning icon and spins it endlessly while the view is attached and not gone. One
 * lazily built animator loops the view's rotation from 0 to 360 degrees at constant speed.
 * Attaching or becoming visible starts it, and detaching or GONE cancels it. startAnim skips the
 * start when the animator is already running, so repeated calls don't restart the spin.
 */
package com.ixvodor.browser.common

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.ixvodor.browser.AppResources

class SimpleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    // Endless spin of the scanning icon
    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { rotation = it.animatedValue as Float }
        }
    }

    init {
        setImageResource(AppResources.drawable.icon_wifi_scanning)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only GONE stops the spin. INVISIBLE and VISIBLE both start it again if it was stopped,
        // including when the change comes from an ancestor view.
        if(visibility == View.GONE) stopAnim() else startAnim()
    }

    fun startAnim(){
        if(!animator.isRunning) animator.start()
    }

    fun stopAnim(){
        // Cancel leaves the icon at its current angle, and the next start begins again from 0
        // degrees.
        animator.cancel()
    }
}
