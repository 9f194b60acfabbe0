/*
 * Shows one answer option by binding a single-choice layout into itself and displaying the option
 * text. Calling update swaps it between its plain, wrong and right looks. apply sets the title
 * text, which getValue later reads back. Touches go first through PressHelper for the
 * shrink-on-press effect and then to the normal click handling.
 */
package com.elletra.game.quiz.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import com.ixvodor.browser.ext.visible
import com.elletra.gamequiz.R
import com.elletra.gamequiz.databinding.ItemSingleChoiceOptionBinding

class QuestionsJudgeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(
    context, attrs
), IQuestionsChoseState<String> {

    /**
     * Inflates with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private var binding: ItemSingleChoiceOptionBinding = ItemSingleChoiceOptionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Scales the view before the default handling, whose return value keeps click detection
        // working.
        PressHelper.onTouchEvent(this, event)
        return super.onTouchEvent(event)
    }

    override fun apply(data: String) {
        binding.optionTitle.text = data
    }

    /**
     * ERROR and SUCCESS hide the title and show the matching icon and background; NORMAL reverses
     * that and clears the icon.
     */
    override fun update(questionState: QuestionState) {
        when (questionState) {
            ERROR -> {
                binding.optionTitle.visible(false)
                binding.root.setBackgroundResource(R.drawable.shape_single_choice_error)
                binding.optionState.visible(true)
                binding.optionState.setImageResource(R.drawable.ic_question_state_error)
            }

            NORMAL -> {
                binding.optionTitle.visible(true)
                binding.root.setBackgroundResource(R.drawable.shape_single_choice_normal)
                binding.optionState.visible(false)
                binding.optionState.setImageDrawable(null)
            }

            SUCCESS -> {
                binding.optionTitle.visible(false)
                binding.root.setBackgroundResource(R.drawable.shape_single_choice_success)
                binding.optionState.visible(true)
                binding.optionState.setImageResource(R.drawable.ic_question_state_success)
            }
        }
    }

    /**
     * Reads the title even while ERROR or SUCCESS hides it, since update never changes its text.
     */
    override fun getValue(): String = binding.optionTitle.text.toString()
}
