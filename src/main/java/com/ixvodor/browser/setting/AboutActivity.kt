/*
 * Sets up the about screen by titling the top bar and wiring the privacy, agreement and back views
 * to click actions built with this activity.
 */
package com.ixvodor.browser.setting

import actions.BackClickAction
import app.about.links.PrivacyPolicyLink
import app.about.links.UserAgreementLink
import com.ixvodor.browser.R
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.databinding.ActivityAboutBinding
import com.ixvodor.browser.ext.clickWithDebounce

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    /**
     * Every binding access is null-safe, so with no binding none of these views is wired.
     */
    override fun initView() {

       binding?.clTop?.tvTopBarTitle?.text = getString(R.string.popup_about)

        binding?.tvPrivacy?.clickWithDebounce(action = PrivacyPolicyLink(this@AboutActivity))

        binding?.tvAgreement?.clickWithDebounce(action = UserAgreementLink(this@AboutActivity))

        binding?.clTop?.ivBack?.clickWithDebounce(action = BackClickAction(this@AboutActivity, 12))
    }
}
