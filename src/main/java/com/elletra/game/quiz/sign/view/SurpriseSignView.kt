/*
 * Shows the seventh, surprise sign-in slot as a treasure box whose look follows a signed flag.
 * When the view is inflated from XML, the flag first comes from the isSign attribute of the
 * SignView styleable. Later it comes from switchUi, which also fills in the day label and coin
 * text from a SignInfo.
 */
package com.elletra.game.quiz.sign.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elletra.game.quiz.entity.SignInfo
import com.elletra.gamequiz.R
import com.elletra.gamequiz.databinding.LayoutSurpriseSignViewBinding

class SurpriseSignView : FrameLayout {
    val cxt: Context
    val attrs: AttributeSet?
    val defStyleAttr: Int

    @JvmOverloads
    constructor(
        cxt: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(cxt, attrs, defStyleAttr) {
        this.cxt = cxt
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        // Property initializers, including isSign = false, run before this body, so the styled
        // value read here is the one updateUi receives.
        binding = LayoutSurpriseSignViewBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            cxt.obtainStyledAttributes(attrs, R.styleable.SignView)
                .apply {
                    isSign = this.getBoolean(R.styleable.SignView_isSign, false)
                    recycle()
                }
        }
        updateUi(isSign)
    }

    private var isSign = false
    lateinit var binding: LayoutSurpriseSignViewBinding

    @SuppressLint("SetTextI18n")
    private fun updateUi(isSelected: Boolean, signInfo: SignInfo? = null) {
        val binding = this.binding
        if (isSelected) {
            setBackgroundResource(R.drawable.shape_coin_sign_bg_selected)
            binding.ivDay0fWeek.setBackgroundResource(0)
            binding.ivCoins.setBackgroundResource(R.drawable.ic_sign_treasure_box_unselect)
            binding.ivCoins.alpha = 0.3f
        } else if (!isSelected) {
            setBackgroundResource(R.drawable.shape_coin_surprise_sign_bg_unselect)
            binding.ivDay0fWeek.setBackgroundResource(R.drawable.ic_dayofweek_label)
            binding.ivCoins.setBackgroundResource(R.drawable.ic_sign_treasure_box_unselect)
            binding.ivCoins.alpha = 1f
        }
        binding.tvCoinCount.isSelected = isSelected
        binding.tvDayOfWeekDes.isSelected = isSelected

        signInfo?.also {
            binding.tvDayOfWeekDes.text = it.dayOfWeekDes
            binding.tvCoinCount.text = "x ${it.coinCount}"
        }
    }

    fun switchUi(signInfo: SignInfo) {
        this.isSign = signInfo.isSigned
        updateUi(signInfo.isSigned, signInfo)
    }
}
