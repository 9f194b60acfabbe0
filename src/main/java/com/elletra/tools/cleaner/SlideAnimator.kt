package com.elletra.tools.cleaner

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Slides each removed notification out to the right; when one has gone the cleaner removes the next.
 */
class SlideAnimator(private val fragment: NotificationListFragment) : DefaultItemAnimator() {
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.animate()
            .translationX(holder.itemView.width.toFloat())
            .setDuration(removeDuration)
            .setListener(RemoveAnimationListener(this, holder, fragment))
            .start()
        return false
    }
}
