/*
 * Zero-argument callback that opens the privacy policy page in CommonWebActivity, titled with the
 * localized privacy_policy string.
 */
package app.about.links

import com.ixvodor.browser.R
import com.ixvodor.browser.setting.AboutActivity
import com.ixvodor.browser.webview.CommonWebActivity

class PrivacyPolicyLink(private val activity: AboutActivity) : () -> Unit {

    override fun invoke() {
        CommonWebActivity.start(
            activity,
            activity.getString(R.string.privacy_policy),
            "https://policy.example/privacy"
        )
    }
}
