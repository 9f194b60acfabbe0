/*
 * Runs on the first-run screen's confirm tap: with the checkbox ticked it logs an event, saves the
 * guide flag and moves the host activity to step 2; otherwise it shows a privacy hint.
 */
package com.ixvodor.browser.splash

import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.R
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.databinding.FragmentSplashCreatorBinding
import com.ixvodor.browser.ext.showToast

class SplashCreatorClickAction(
    private val binding: FragmentSplashCreatorBinding,
    private val fragment: SplashCreatorFragment
) : () -> Unit {
    override fun invoke() {
        if (binding.cb.isChecked) {
            IEventLoggerManager.get().firebaseEvent("first_start_click")
            PrefHelper.write("isLoadGuide", true)
            (fragment.requireActivity() as? IStepListener)?.onNext(2)
        } else {
            showToast(R.string.read_privacy_tip)
        }
    }
}
