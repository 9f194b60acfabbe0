/*
 * ViewModelProvider.Factory built around a GameQuizSingleChoiceRepository, which it keeps as a
 * private constructor property.
 */
package com.elletra.game.quiz.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.elletra.game.quiz.db.GameQuizSingleChoiceRepository

class ViewModelDbFactory(
    private val repository: GameQuizSingleChoiceRepository
) : ViewModelProvider.Factory
