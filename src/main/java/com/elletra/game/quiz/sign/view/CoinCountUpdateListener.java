package com.elletra.game.quiz.sign.view;

import android.animation.ValueAnimator;

/**
 * Forwards animation updates to one of two handlers of {@link RewardCoinCountView},
 * chosen by mode: 0 selects the first, any other value the second.
 */
public final class CoinCountUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixed at construction; 0 routes updates to onAnimationUpdate, every other value, negatives
     * included, to onTentAnimationUpdate.
     */
    public final int mode;
    public final RewardCoinCountView view;

    public CoinCountUpdateListener(RewardCoinCountView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: RewardCoinCountView.onAnimationUpdate(view, animation); break;
            // A new mode needs its own case, or it falls through to the tent handler.
            default: RewardCoinCountView.onTentAnimationUpdate(view, animation); break;
        }
    }
}
