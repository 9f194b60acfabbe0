/*
 * Handles values delivered to the sign-in activity, with selector deciding what value means.
 * Selector 0 treats an Int as a reward coin count, selector 1 treats it as a count to return for
 * an ad watch, and any other selector treats value as a sign-in map to render in body. Unit is
 * always returned.
 */
package sign.ui

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.elletra.game.quiz.sign.dialog.RewardCoinCountActivity
import com.elletra.game.quiz.sign.dialog.SignViewActivity

/**
 * SignViewActivity 内部 Lambda 的应用类
 */
class SignViewResultLambda(
    val activity: SignViewActivity,
    val selector: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                // Values that are not Int are ignored. The reward screen starts with the count,
                // then the activity's own launching intent is set as the RESULT_OK result carrying
                // the same count, and finally addBalance adds it.
                if (value is Int) {
                    val bundle = bundleOf("reward_coin_count" to value)
                    val intent = Intent(activity,
                            RewardCoinCountActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                    val rewardIntent = activity.intent
                    rewardIntent.putExtra("reward_coin_count", value)
                    activity.setResult(Activity.RESULT_OK, rewardIntent)
                    activity.addBalance(value)
                }
            }
            // The result is set only for an Int value, but the activity finishes either way, so a
            // non-Int value closes it with whatever result was already set.
            1 -> {
                if (value is Int) {
                    val takeIntent = activity.intent
                    takeIntent.putExtra("reward_coin_count", value)
                    takeIntent.putExtra("go_watch_ad", "go_watch_ad")
                    activity.setResult(Activity.RESULT_OK, takeIntent)
                }
                activity.finish()
            }
            else -> {
                // The cast checks only that value is a Map, because generic types are erased. A
                // non-Map value throws ClassCastException, and the entry types go unchecked.
                val data =
                    value as Map<String, Boolean>
                with(activity) {
                    body.init(data)
                    body.show()
                }
            }
        }
        return Unit
    }
}
