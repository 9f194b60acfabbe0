package com.elletra.game.quiz.ui.view

import android.view.MotionEvent
import android.view.View

/** Shrinks a view slightly while it is pressed and restores it on release or cancel. */
object PressHelper : View.OnTouchListener {
    /**
     * Returns false so the touch is not consumed and the view still handles its own clicks. A null
     * view throws.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        onTouchEvent(v!!, event)
        return false
    }

    fun onTouchEvent(view: View, event: MotionEvent?) {

        // Other actions, such as moves, leave the current scale unchanged.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                view.scaleX = 0.96f
                view.scaleY = 0.96f
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.scaleX = 1.0f
                view.scaleY = 1.0f
            }
        }
    }
}
