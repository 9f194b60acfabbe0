/*
 * Inflates a question card for each GameQuizSingleChoiceEntity and binds its quizTitle. Touches go
 * to PressHelper, and debounced clicks go to QuizItemClickHandler, which gets this creator and the
 * entity.
 */
package com.elletra.game.quiz.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvitec.multitype.ViewTypeCreator
import com.ixvodor.base.common.SimpleViewHolder
import com.ixvodor.browser.ext.clickWithDebounce
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity
import com.elletra.game.quiz.ui.view.PressHelper
import com.elletra.gamequiz.databinding.ItemHomeQuestionCardBinding

class QuestionCreator(val onItemClickListener: (GameQuizSingleChoiceEntity) -> Unit) :
    ViewTypeCreator<GameQuizSingleChoiceEntity, SimpleViewHolder>() {

    /**
     * Holds only the card binding inflated most recently; binding reads each card from
     * holder.itemView instead.
     */
    private lateinit var viewBinding: ItemHomeQuestionCardBinding
    /**
     * Answers false for every entity, whatever its content.
     */
    override fun match(data: GameQuizSingleChoiceEntity): Boolean {
        return false
    }

    override fun onBindViewHolder(
        holder: SimpleViewHolder,
        data: GameQuizSingleChoiceEntity
    ) {
        // bind() wraps the recycled itemView without inflating it. The listeners are set again on
        // each bind, so a reused card reports its current entity.
        ItemHomeQuestionCardBinding.bind(holder.itemView).apply {
            content.text = data.quizTitle
            root.setOnTouchListener(PressHelper)
            root.clickWithDebounce(action = QuizItemClickHandler(this@QuestionCreator, data))
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): SimpleViewHolder {
        // attachToParent is false because the RecyclerView attaches the root itself.
        viewBinding = ItemHomeQuestionCardBinding.inflate(inflater, parent, false)
        return SimpleViewHolder(viewBinding.root)
    }
}
