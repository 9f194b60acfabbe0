/*
 * Shows a coin count in a dialog activity, read from the launching intent's "reward_coin_count"
 * extra, or 0 if the extra is missing. The view's close callback finishes the activity.
 */
package com.elletra.game.quiz.sign.dialog

import android.os.Bundle
import com.ixvodor.base.base.BaseDialogActivity
import com.elletra.game.quiz.sign.view.RewardCoinCountView

class RewardCoinCountActivity : BaseDialogActivity<RewardCoinCountView>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coinCount = intent.getIntExtra("reward_coin_count", 0)
        body.showCoinCount(coinCount)
    }

    override fun getContentView(): RewardCoinCountView {
        return RewardCoinCountView(this).apply {
            setCloseCallBack { finish() }
        }
    }
}
