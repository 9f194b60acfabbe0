/*
 * Zero-argument callback that opens the user agreement page in CommonWebActivity, titled with the
 * localized user_agreement string.
 */
package app.about.links

import com.ixvodor.browser.R
import com.ixvodor.browser.setting.AboutActivity
import com.ixvodor.browser.webview.CommonWebActivity

class UserAgreementLink(private val activity: AboutActivity) : () -> Unit {

    override fun invoke() {
        CommonWebActivity.start(
            activity,
            activity.getString(R.string.user_agreement),
            "https://policy.example/terms"
        )
    }
}
