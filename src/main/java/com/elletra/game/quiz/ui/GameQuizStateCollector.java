/*
 * Routes each flow value to one GameQuizActivity method, picked by the mode fixed at construction,
 * after casting the value to the type that mode expects. A value of another type throws
 * ClassCastException. emit never suspends and returns Unit.INSTANCE.
 */
package com.elletra.game.quiz.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects activity state flows; mode 0 handles the music state, mode 1 the
 * bottom bar items and any other value the reward amount.
 */
public final class GameQuizStateCollector implements FlowCollector {

    public final int mode;

    public final GameQuizActivity activity;

    public GameQuizStateCollector(GameQuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0:
                // Unboxing into a primitive means a null value throws NullPointerException here.
                boolean museState = (Boolean) value;
                activity.handleMusicControlButton(museState);
                break;
            case 1:
                // A null list is not rejected and reaches addBottomBarItem as null.
                List items = (List) value;
                activity.addBottomBarItem(items);
                break;
            default:
                // Any Number is accepted, but intValue truncates, so a Double 12.9 arrives as 12.
                // A null value throws NullPointerException.
                int result = ((Number) value).intValue();
                activity.showRewardView(result);
                break;
        }
        return Unit.INSTANCE;
    }
}
