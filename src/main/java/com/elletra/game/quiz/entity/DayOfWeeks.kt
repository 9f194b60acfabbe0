package com.elletra.game.quiz.entity

/**
 * Labels of the sign-in calendar's cells by position: 1 to 7 are Monday to Sunday (the numbering
 * of DateUtil's week dates), 8 is the extra ad cell; 0 labels no cell.
 */
val dayOfWeeks_: List<String> = listOf("", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun", "Bonus")

/**
 * The cell labels, [dayOfWeeks_].
 */
fun getDayOfWeeks(): List<String> = dayOfWeeks_
