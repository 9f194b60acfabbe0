/*
 * Vertical list of answer options built from strings. setOptions replaces every child with a new
 * QuestionsJudgeItemView, fills it with its text and reports the clicked view through the
 * callback. The caller can then read getValue or call update on the reported view.
 */
package com.elletra.game.quiz.ui.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.elletra.gamequiz.R

class QuestionsChoseGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs) {

    /** While true, every touch is intercepted so no option can be picked. */
    var mute: Boolean = false

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Animates option views appearing and disappearing when setOptions swaps them.
        layoutTransition = LayoutTransition()
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // Only dividers between children are drawn, so the divider drawable spaces the options
        // apart.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_space_divider)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (mute) return true
        return super.onInterceptTouchEvent(ev)
    }

    fun setOptions(options: List<String>, result: (IQuestionsChoseState<*>) -> Unit) {
        // Clears the previous options first so repeated calls never stack lists; an empty list
        // leaves the group empty.
        removeAllViews()
        options.map { QuestionsJudgeItemView(context).apply { apply(it) } }
            .onEach { view -> view.setOnClickListener { result.invoke(view) } }
            .forEach { addView(it) }
    }
}
