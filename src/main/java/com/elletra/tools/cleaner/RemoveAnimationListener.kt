/*
 * Resumes the clean-all chain when a row's removal animation ends. It reports the removal as
 * finished to the animator, resets the row's horizontal offset so the view can be reused, then
 * asks the fragment for the next removal.
 */
package com.elletra.tools.cleaner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView

class RemoveAnimationListener(
    private val slideAnimator:SlideAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val fragment: NotificationListFragment
    ):AnimatorListenerAdapter(){
    override fun onAnimationEnd(animation: Animator) {
        runCatching {

            slideAnimator.dispatchRemoveFinished(holder)
            holder.itemView.translationX = 0f
            fragment.removeItemOneByOne()
        }
    }
}
