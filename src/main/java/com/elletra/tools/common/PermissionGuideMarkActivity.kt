package com.elletra.tools.common

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.databinding.ActivityPermissionGuideMarkBinding
import kotlinx.coroutines.launch

/**
 * The mask shown over the system's write-settings page that tells the user which switch to turn on;
 * it closes on a tap or after 3 seconds.
 */
class PermissionGuideMarkActivity : BaseActivity<ActivityPermissionGuideMarkBinding>() {

    override fun initView() {
        binding?.close?.let { close -> close.clickWithDebounce { onCloseClicked(this, close) } }
        lifecycleScope.launch { guideAutoClose() }
    }

    companion object {
        /** Opens the mask from [context]. */
        fun start(context: Context) {
            context.startActivity(Intent(context, PermissionGuideMarkActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** The close button's action. */
        fun onCloseClicked(activity: PermissionGuideMarkActivity, view: View) {
            activity.finish()
        }
    }
}
