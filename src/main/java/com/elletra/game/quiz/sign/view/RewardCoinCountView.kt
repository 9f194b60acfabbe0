/*
 * Pops up a reward amount: showCoinCount makes the view visible, sets the text and starts a
 * half-second fade-and-grow of the whole view plus an endless pulse of the coin icon. When the
 * pop-in ends, the close callback is posted to run 1.5 seconds later, and clear, called on detach,
 * stops both animators and drops any pending post.
 */
package com.elletra.game.quiz.sign.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.elletra.gamequiz.databinding.LayoutRewardCoinCountBinding

@StabilityInferred(parameters = 0)
class RewardCoinCountView @JvmOverloads constructor(
    val cxt: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(cxt, attrs, defStyleAttr) {

    var binding: LayoutRewardCoinCountBinding
    private val runnable: Runnable
    private val animation: ValueAnimator
    /**
     * Read only when runnable runs, so a callback set at any point before the delay expires is the
     * one invoked.
     */
    private var closeCb: (() -> Unit)? = null
    private val tentAnimation: ValueAnimator

    init {
        binding = LayoutRewardCoinCountBinding.inflate(LayoutInflater.from(context), this, true)

        this.runnable = Runnable {
            closeCb?.invoke()
        }

        this.animation = ValueAnimator.ofFloat(0f, 1.0f).apply {
            duration = 500
            addUpdateListener {
                val alpha = it.animatedValue as Float
                // One fraction drives alpha and both scales, so the view grows from nothing to
                // full size as it fades in.
                this@RewardCoinCountView.alpha = alpha
                this@RewardCoinCountView.scaleX = alpha
                this@RewardCoinCountView.scaleY = alpha
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    // Dropping an earlier pending post means repeated showCoinCount calls fire the
                    // callback once, 1.5 seconds after the last pop-in ends.
                    this@RewardCoinCountView.removeCallbacks(runnable)
                    postDelayed(runnable, 1500)
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
        }

        // Reverses between 0.7 and 1.0 with no repeat limit, so it keeps running until clear
        // cancels it.
        this.tentAnimation = ValueAnimator.ofFloat(0.7f, 1.0f).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val alpha = it.animatedValue as Float
                binding.ivCoins.scaleX = alpha
                binding.ivCoins.scaleY = alpha
            }
        }
    }

    private fun clear() {
        animation.cancel()
        tentAnimation.cancel()
        // This must follow the cancel, because cancelling a running ValueAnimator also calls
        // onAnimationEnd, which would post the runnable again.
        this@RewardCoinCountView.removeCallbacks(runnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clear()
    }

    fun setCloseCallBack(cb: () -> Unit) {
        this.closeCb = cb
    }

    @SuppressLint("SetTextI18n")
    fun showCoinCount(rewardCount: Int) {
        this@RewardCoinCountView.visibility = VISIBLE
        binding.tvRewardCount.text = "+$rewardCount"
        animation.start()
        tentAnimation.start()
    }

}
