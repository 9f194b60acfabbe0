package com.elletra.tools.common

import androidx.lifecycle.lifecycleScope
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.databinding.ActivityProcessGuideMaskBinding
import kotlinx.coroutines.launch

/**
 * The mask shown over the system's app-details page the first time the process manager opens it:
 * it points at the stop button and closes on a tap or after 3 seconds.
 */
class ProcessGuideMaskActivity : BaseActivity<ActivityProcessGuideMaskBinding>() {

    override fun initView() {
        binding?.ivClose?.clickWithDebounce { ProcessGuideMaskCloser(this, 0)() }
        binding?.ctl?.clickWithDebounce { ProcessGuideMaskCloser(this, 1)() }
        lifecycleScope.launch { guideAutoClose() }
    }
}
