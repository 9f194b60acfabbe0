/*
 * Holds the activity as an androidx Observer. Each delivered value, whatever it is, starts
 * SignViewActivity by passing an explicit Intent to the activity's signViewActivityResult
 * launcher.
 */
package com.elletra.game.quiz.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.elletra.game.quiz.sign.dialog.SignViewActivity;

/**
 * Opens the sign-in screen whenever the observed value changes.
 */
public final class GameQuizSignLauncher implements Observer {

    public final GameQuizActivity activity;

    public GameQuizSignLauncher(GameQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        // The emitted object is ignored, so only the emission itself matters.
        activity.signViewActivityResult.launch(new Intent(activity, SignViewActivity.class));
    }
}
