package com.elletra.game.quiz.ui;

import android.view.View;

/**
 * Click handler for {@link GameQuizActivity}; mode 0 selects the first handler,
 * any other value the second.
 */
public final class GameQuizClickListener implements View.OnClickListener {

    /**
     * 0 routes clicks to onBackClick; any other value, negatives included, routes them to
     * onMusicClick.
     */
    public final int mode;

    public final GameQuizActivity activity;

    public GameQuizClickListener(GameQuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: GameQuizActivity.onBackClick(activity, v); break;
            default: GameQuizActivity.onMusicClick(activity, v); break;
        }
    }
}
