/*
 * Selector 0 finishes the sign-in activity and returns Unit. Any other selector returns the
 * SignViewViewModel scoped to that activity, which ViewModelProvider returns as the same instance
 * for as long as the activity's store lives.
 */
package sign.ui

import androidx.lifecycle.ViewModelProvider
import com.elletra.game.quiz.sign.dialog.SignViewActivity
import com.elletra.game.quiz.sign.dialog.SignViewViewModel

/**
 * SignViewActivity 内部 Lambda 的应用类
 */
class SignViewActionLambda(
    val activity: SignViewActivity,
    val selector: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (selector) {
            0 -> activity.finish()
            else -> ViewModelProvider(activity)[SignViewViewModel::class.java]
        }
    }
}
