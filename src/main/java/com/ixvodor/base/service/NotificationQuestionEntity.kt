/*
 * Holds one notification question: a topic, its list of options and the right value.
 */
package com.ixvodor.base.service

data class NotificationQuestionEntity(
    val id: Int,
    val right: String,
    val topic: String,
    val options: List<String>
)
