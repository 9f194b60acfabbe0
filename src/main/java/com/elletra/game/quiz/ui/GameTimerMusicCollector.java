/*
 * On each emitted timer state, reads the view model's current music flag. It plays the game
 * sound's last cue only when that flag is true and the countdown is exactly 5. Any other state is
 * ignored. emit never suspends.
 */
package com.elletra.game.quiz.ui;

import com.elletra.game.quiz.viewmodel.GameTimerState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Plays the final-countdown sound when five seconds remain and music is enabled.
 */
public final class GameTimerMusicCollector implements FlowCollector<GameTimerState> {

    public final GameQuizActivity activity;

    public GameTimerMusicCollector(GameQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(GameTimerState value, Continuation<? super Unit> continuation) {
        GameTimerState state = value;
        // The flag is read fresh for every emission. A null value throws NullPointerException on
        // unboxing.
        if ((Boolean) activity.getViewModel().getMusicState().getValue()){
            // This is an equality test, so each emission carrying 5 plays the cue, and two such
            // emissions play it twice.
            if (state.getCountDown() == 5) GameQuizActivity.Companion.getGameSound().playLast();
        }
        return Unit.INSTANCE;
    }
}
