/*
 * Shows the offer to watch a reward ad, displaying the coin amount read from cloud config. The
 * reward tile and the close icon both finish with RESULT_OK, so callers tell them apart only by
 * the "actionName" extra in the result intent.
 */
package com.elletra.game.quiz.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ixvodor.base.base.BaseDialogActivity
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.browser.ext.clickWithDebounce
import com.elletra.gamequiz.databinding.DialogWatchAdGainCoinBinding

class WatchAdTipActivity : BaseDialogActivity<View>() {
    private val binding by lazy {
        DialogWatchAdGainCoinBinding.inflate(layoutInflater)
    }
    /**
     * Read once when the activity is constructed; the Long config value is narrowed with toInt.
     */
    private var rewardCoins = ICloudManager.get().getCloudConfigByKeyLong("ad_money").toInt()

    override fun getContentView(): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvReward.text = "+$rewardCoins"
        binding.clReward.clickWithDebounce {
            setResult(Activity.RESULT_OK, intentOf("btnOk"))
            finish()
        }
        binding.ivClose.clickWithDebounce {
            setResult(Activity.RESULT_OK, intentOf("ivClose"))
            finish()
        }
    }

    /**
     * LevelUpFailActivity goes on to play the ad only when this extra equals "btnOk".
     */
    private fun intentOf(actionName: String): Intent {
        return Intent().apply {
            putExtra("actionName", actionName)
        }
    }
}
