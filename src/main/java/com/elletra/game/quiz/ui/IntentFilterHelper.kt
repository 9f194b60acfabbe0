package com.elletra.game.quiz.ui

/**
 * Broadcast actions of the quiz screens.
 */
object IntentFilterHelper {
    /** Closes the TransFullScreenActivityDialog whose "uniqueKey" extra matches. */
    const val CLOSE_DIALOG_ACTION = "close_dialog_action"
}
