/*
 * Contract for an option: fill it with data, set its display state, read its value.
 */
package com.elletra.game.quiz.ui.view

interface IQuestionsChoseState<T> {
    fun apply(data: T)

    fun update(questionState: QuestionState)

    fun getValue(): String
}
