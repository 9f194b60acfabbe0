/*
 * Renders one day cell of a sign-in strip, styled as selected when signed and unselected
 * otherwise. The initial state comes from the styleable isSign attribute, and switchUi later
 * restyles the cell and fills in its day label and coin amount from a SignInfo.
 */
package com.elletra.game.quiz.sign.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.elletra.game.quiz.entity.SignInfo
import com.elletra.gamequiz.R
import com.elletra.gamequiz.databinding.LayoutCommonSignViewBinding

@StabilityInferred(parameters = 0)
class CommonSignView @JvmOverloads constructor(
    val cxt: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0
) : FrameLayout(cxt, attrs, defStyleAttr) {

    var binding: LayoutCommonSignViewBinding

    private var isSign = false

    init {
        binding = LayoutCommonSignViewBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            val typedArray = cxt.obtainStyledAttributes(attrs, R.styleable.SignView)
            isSign = typedArray.getBoolean(R.styleable.SignView_isSign, false)
            typedArray.recycle()
        }
        updateUi(isSign)
    }


    @SuppressLint("SetTextI18n")
    private fun updateUi(isSign: Boolean, signInfo: SignInfo? = null) {
        binding.apply {
            if (isSign) {
                //已经签到 选中样式
                setBackgroundResource(R.drawable.shape_coin_sign_bg_selected)
                // Resource id 0 clears a background, so each branch removes what the other one
                // sets.
                ivDay0fWeek.setBackgroundResource(0)
                ivCoins.setBackgroundResource(R.drawable.ic_coin_selected)
                ivMark.setBackgroundResource(R.drawable.ic_coin_mark)
                ivMark.visibility = VISIBLE
                tvCoinCount.setBackgroundResource(0)
            } else if (!isSign) {
                //未签到 非选中样式
                setBackgroundResource(R.drawable.shape_coin_sign_bg_unselect)
                ivDay0fWeek.setBackgroundResource(R.drawable.ic_dayofweek_label)
                ivCoins.setBackgroundResource(R.drawable.ic_coins_unselect)
                ivMark.setBackgroundResource(0)
                ivMark.visibility = GONE
                tvCoinCount.setBackgroundResource(R.drawable.shape_coin_count_bg_unselect)
            }
            // The selected state is set on both TextViews in either branch, so any state-dependent
            // drawables or colours follow isSign.
            tvCoinCount.isSelected = isSign
            tvDayOfWeekDes.isSelected = isSign
            // Text is replaced only when a SignInfo is given, so the init call keeps the layout's
            // own text; a coinCount of 50 shows as x 50.
            signInfo?.apply {
                binding.tvDayOfWeekDes.text = signInfo.dayOfWeekDes
                binding.tvCoinCount.text = "x ${signInfo.coinCount}"
            }

        }
    }

    fun switchUi(signInfo: SignInfo) {
        this.isSign = signInfo.isSigned
        updateUi(signInfo.isSigned, signInfo)
    }

}
