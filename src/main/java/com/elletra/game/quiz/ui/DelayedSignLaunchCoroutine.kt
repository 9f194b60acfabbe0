/*
 * Waits 200 ms, then opens SignViewActivity through the activity's signViewActivityResult launcher
 * when launchSign is true.
 */
package com.elletra.game.quiz.ui

import android.content.Intent
import com.elletra.game.quiz.sign.dialog.SignViewActivity
import kotlinx.coroutines.delay

private suspend fun delayedSignLaunchCoroutine(launchSign: Boolean, activity: GameQuizActivity) {
    delay(200)
    if (launchSign)
        activity.signViewActivityResult.launch(Intent(activity, SignViewActivity::class.java))
}
