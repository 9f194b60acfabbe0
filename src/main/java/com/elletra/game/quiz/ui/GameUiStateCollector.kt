/*
 * Turns each GameUiState from the view model into UI on GameQuizActivity. Every emission refreshes
 * the toolbar level and the balance label. The state field then picks a side effect: IDLE may
 * resume music, while Upgrade and GameOver stop the shared gameSound, open a result activity with
 * the round's data and finish the quiz.
 */
package com.elletra.game.quiz.ui

import android.content.Intent
import androidx.core.os.bundleOf
import com.elletra.game.quiz.ui.level_up.LevelUpFailActivity
import com.elletra.game.quiz.ui.level_up.LevelUpSuccessActivity
import com.elletra.game.quiz.viewmodel.GameOver
import com.elletra.game.quiz.viewmodel.GameUiState
import com.elletra.game.quiz.viewmodel.IDLE
import com.elletra.game.quiz.viewmodel.Upgrade
import kotlinx.coroutines.flow.FlowCollector

class GameUiStateCollector(val activity: GameQuizActivity) : FlowCollector<GameUiState> {
    override suspend fun emit(value: GameUiState) {
        activity.apply {
            viewBinding.toolBar.title = "Level ${value.level}"
            viewBinding.balanceButton.text = "${value.balance}"
            when (value.state) {
                // Music resumes only if musicState holds true when this state arrives.
                IDLE -> if (viewModel.musicState.value) {
                    GameQuizActivity.gameSound.playMusic()
                }
                Upgrade -> {
                    GameQuizActivity.gameSound.stop()
                    // Only the Upgrade branch also sets the music control button to false before
                    // leaving.
                    handleMusicControlButton(false)
                    val bundle = bundleOf(
                        "level" to value.level,
                    )
                    val intent = Intent(activity, LevelUpSuccessActivity::class.java).apply {
                        // The result screen is started with FLAG_ACTIVITY_NEW_TASK, and finish()
                        // below removes the quiz activity, so Back does not return to it.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    if (bundle == null) {
                        startActivity(intent)
                    } else {
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    finish()
                }
                GameOver -> {
                    GameQuizActivity.gameSound.stop()
                    // topic and right are null when no question is playing, because
                    // playingQuestion is read with a safe call; step and level are always set.
                    val bundle = bundleOf(
                        "step" to value.step,
                        "level" to value.level,
                        "topic" to value.playingQuestion?.topic,
                        "right" to value.playingQuestion?.right,
                    )

                    val intent = Intent(activity, LevelUpFailActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    if (bundle == null) {
                        startActivity(intent)
                    } else {
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    finish()
                }
                else -> {

                }
            }
        }
    }
}
