/*
 * Shows the dialog that LevelUpFailActivity opens when WatchAdRewardHelper refuses another reward
 * ad; it returns no result and closes on either the OK button or the close icon.
 */
package com.elletra.game.quiz.ui.dialog

import android.os.Bundle
import android.view.View

import com.ixvodor.base.base.BaseDialogActivity
import com.ixvodor.browser.ext.clickWithDebounce
import com.elletra.gamequiz.databinding.DialogWatchAdLimitBinding

class WatchAdLimitTipActivity : BaseDialogActivity<View>() {
    /**
     * Lazy, so inflation happens on first use, when the base class asks getContentView for the
     * root.
     */
    private val binding by lazy {
        DialogWatchAdLimitBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvOk.clickWithDebounce {
            finish()
        }
        binding.ivClose.clickWithDebounce {
            finish()
        }
    }
}
