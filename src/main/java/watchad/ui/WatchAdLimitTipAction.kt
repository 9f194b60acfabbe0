/*
 * Selector 0 inflates and returns the limit-tip dialog binding from the activity's layout
 * inflater. Selector 1 returns the activity's launching intent as a RESULT_OK result and finishes.
 * Any other selector finishes without setting a result here.
 */
package watchad.ui

import android.app.Activity
import com.elletra.game.quiz.ui.dialog.WatchAdLimitTipActivity
import com.elletra.gamequiz.databinding.DialogWatchAdLimitBinding

/**
 * WatchAdLimitTipActivity 内部 Lambda 的应用类
 */
class WatchAdLimitTipAction(
    val activity: WatchAdLimitTipActivity,
    val selector: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (selector) {
            0 -> DialogWatchAdLimitBinding.inflate(activity.layoutInflater)
            1 -> {
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
