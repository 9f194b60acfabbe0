/*
 * Turns two guide-activity actions into one no-argument function: kind 0 inflates and returns the
 * view binding, and any other kind finishes the activity.
 */
package app.startup

import com.ixvodor.browser.databinding.ActivityGrantPermissionGuideBinding
import com.ixvodor.browser.guide.GrantPermissionGuideActivity

class GuideInflateOrFinishLambda(
    private val activity: GrantPermissionGuideActivity, private val kind: Int
) : () -> Any?{
    override fun invoke(): Any? =
        if (kind == 0) ActivityGrantPermissionGuideBinding.inflate(activity.layoutInflater)
        else activity.finish()
}
