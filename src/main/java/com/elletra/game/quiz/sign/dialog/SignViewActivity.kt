/*
 * Hosts SignView as a dialog activity. The close callback finishes the activity. The reward
 * callback, the ad callback and each sign-info update are passed to SignViewResultLambda with the
 * codes 0, 1 and 2 and the day or map. On create it starts the view model's query and then
 * observes its LiveData.
 */
package com.elletra.game.quiz.sign.dialog

import sign.ui.SignViewResultLambda
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixvodor.base.base.BaseDialogActivity
import com.elletra.game.quiz.model.PlayerAccount
import com.elletra.game.quiz.sign.view.SignView

class SignViewActivity : BaseDialogActivity<SignView>() {

    /**
     * ViewModelProvider scoped to this activity returns the same instance across configuration
     * changes, so the map survives rotation.
     */
    private val viewModel: SignViewViewModel by lazy {
        ViewModelProvider(this).get(SignViewViewModel::class.java)
    }

    override fun getContentView(): SignView {
        return SignView(this).apply {
            closeCallBack { finish() }
            rewardCallBack { day -> SignViewResultLambda(this@SignViewActivity, 0)(day) }
            goWatchAdCallBack { day -> SignViewResultLambda(this@SignViewActivity, 1)(day) }
        }
    }

    private fun initData() {
        viewModel.querySignInfo()
        // The week's sign-in map fills the calendar and shows it.
        viewModel.signInfoState.observe(this@SignViewActivity) {
            SignViewResultLambda(this@SignViewActivity, 2)(it)
        }
    }

    fun addBalance(balance: Int) {
        // Goes through PlayerAccount's setter, so the new total is cached and written to
        // preferences.
        PlayerAccount.balance += balance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }
}
