/*
 * On invoke, type 0 returns the result of the fragment view model's showSign. Any other type
 * returns the activity-scoped GameQuizViewModel, so the page and its activity share one instance.
 */
package com.elletra.game.quiz.ui

import androidx.lifecycle.ViewModelProvider
import com.elletra.game.quiz.viewmodel.GameQuizViewModel

private class FragmentLazyProvider(
    private val fragment: GameQuizPageFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                fragment.viewModel.showSign()
            }
            else -> ViewModelProvider(
                fragment.requireActivity()
            ).get(GameQuizViewModel::class.java)
        }
    }
}
