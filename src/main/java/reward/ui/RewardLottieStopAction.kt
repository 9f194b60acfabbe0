/*
 * Grants the reward for rewardLevel on the packages view, then cancels one Lottie animation chosen
 * by selector: 0 stops level 1, 1 stops level 2, and any other value stops level 3. The reward
 * call comes first in every branch, and Unit is always returned.
 */
package reward.ui

import com.elletra.game.quiz.ui.view.RewardPackagesView

class RewardLottieStopAction(
    val view: RewardPackagesView,
    val rewardLevel: Int,
    val selector: Int
) : () -> Any {
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                view.receiveReward(rewardLevel)
                view.viewBinding.lottieLevel1.cancelAnimation()
            }
            1 -> {
                view.receiveReward(rewardLevel)
                view.viewBinding.lottieLevel2.cancelAnimation()
            }
            else -> {
                view.receiveReward(rewardLevel)
                view.viewBinding.lottieLevel3.cancelAnimation()
            }
        }
        return Unit
    }
}
