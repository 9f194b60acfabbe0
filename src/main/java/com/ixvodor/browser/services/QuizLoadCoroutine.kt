/*
 * Copies the quiz entry chosen by GameDbManager for notifications into a
 * NotificationQuestionEntity, returning null when none is available.
 */
package com.ixvodor.browser.services

import com.ixvodor.base.service.NotificationQuestionEntity
import com.elletra.game.quiz.db.GameDbManager

suspend fun loadQuizQuestion() : NotificationQuestionEntity? {
    var item = GameDbManager.getNotificationShowQuizData() ?: return null
    val questionEntity = NotificationQuestionEntity(item.id, item.rightAnswer, item.quizTitle,item.quizAnswer)
    return questionEntity
}
