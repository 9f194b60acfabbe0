package actions

import android.app.Activity

/**
 * The back arrow's click of a screen's top bar: closes [activity]. [id] names the screen that
 * built it (12: AboutActivity).
 */
class BackClickAction(private val activity: Activity, private val id: Int) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
