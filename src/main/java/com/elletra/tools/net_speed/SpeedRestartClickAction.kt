/*
 * Restarts the speed test, then logs a restart event tagged with the fragment's "source" argument
 * when it exists.
 */
package com.elletra.tools.net_speed

import com.ixvodor.base.service.IEventLoggerManager

class SpeedRestartClickAction(
    private val fragment: NetSpeedFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.testDownloadSpeed()
        fragment.arguments?.getString("source")?.let { source ->
            IEventLoggerManager.get()
                .firebaseEvent("speed_click_restart", "source" to source)
        }
    }
}
