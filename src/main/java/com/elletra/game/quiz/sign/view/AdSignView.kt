/*
 * Shows a sign-in reward card in a signed or unsigned state. The state comes first from the
 * styleable isSign attribute and later from switchUi, and both paths go through updateUi, which
 * swaps the gr and ll groups and writes coin amounts built from cloud-config longs. getCoinCount
 * parses the amount back from whichever TextView the stored isSign selects.
 */
package com.elletra.game.quiz.sign.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.ixvodor.base.service.ICloudManager
import com.elletra.game.quiz.entity.SignInfo
import com.elletra.game.quiz.ui.view.PressHelper
import com.elletra.gamequiz.R
import com.elletra.gamequiz.databinding.LayoutAdSignViewBinding

@StabilityInferred(parameters = 0)
class AdSignView @JvmOverloads constructor(
    val cxt: Context, val attrs: AttributeSet? = null, private val defStyleAttr: Int = 0
) : FrameLayout(cxt, attrs, defStyleAttr) {

    var binding: LayoutAdSignViewBinding

    /**
     * Mirrors the state last drawn by updateUi, and getCoinCount relies on it to pick the TextView
     * to read.
     */
    private var isSign = false

    init {
        binding = LayoutAdSignViewBinding.inflate(LayoutInflater.from(context), this, true)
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
                //已经签到
                gr.visibility = View.GONE
                ll.visibility = View.VISIBLE
                tvCoinCount.text = "+${
                    ICloudManager.get().getCloudConfigByKeyLong(
                        "ad_money", 100L
                    )
                }"
            } else if (!isSign) {
                //未签到
                gr.visibility = View.VISIBLE
                ll.visibility = View.GONE
                // Multiplier for the unsigned state, looked up under sign_ad_times with 3L passed
                // as the default argument.
                val adTimes = ICloudManager.get().getCloudConfigByKeyLong(
                    "sign_ad_times", 3L
                )
                tv3xDes.text = String.format(cxt.getString(R.string.watch_ad_3x_des), adTimes)
                // With a coinCount of 100 and adTimes of 3, this writes 300 after the plus sign;
                // without a signInfo, as in the init call, the product is null.
                tv3xCount.text = "+${signInfo?.coinCount?.times(adTimes)})"
            }
        }
    }


    fun getCoinCount(): Int {
        var coinCountTv = if (isSign) binding.tvCoinCount else binding.tv3xCount
        val textVal = coinCountTv.text.toString()
        // Removes every non-digit, so +300 becomes 300; a minus sign is dropped as well, and text
        // holding no digits makes toInt throw NumberFormatException.
        val numberStr = textVal.replace("\\D".toRegex(), "")
        return numberStr.toInt()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        PressHelper.onTouchEvent(this@AdSignView, event)
        return super.onTouchEvent(event)
    }

    fun switchUi(signInfo: SignInfo) {
        // Stored before redrawing so that a later getCoinCount reads the TextView matching the new
        // state.
        this.isSign = signInfo.isSigned
        updateUi(signInfo.isSigned, signInfo)
    }

}
