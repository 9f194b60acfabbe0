/*
 * Handles taps on the main control, branching on the fragment's currentState. 0 starts a download
 * test, 1 stops everything and resets the gauge, labels and icons, and 2 passes completion to the
 * host activity. Any other value refreshes network info. Start and complete taps are logged with
 * the fragment's "source" argument when it exists. currentState is also set by SpeedStateHandler
 * and SpeedStateObserver, but this class only writes it back to 0.
 */
package com.elletra.tools.net_speed

import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.FragmentNetSpeedBinding
import com.elletra.tools.common.ActionPriorityContentActivity

class SpeedButtonClickAction(
    private val fragment: NetSpeedFragment,
    private val binding: FragmentNetSpeedBinding
) : () -> Unit {

    override fun invoke() {
        when (fragment.currentState) {
            0 -> {
                // Start test
                fragment.arguments?.getString("source")?.let { source ->
                    IEventLoggerManager.get()
                        .firebaseEvent("speed_click_start", "source" to source)
                }
                fragment.viewModel.testDownloadSpeed()
            }

            1 -> {
                // Stop test
                fragment.viewModel.stopAll()
                // Resetting to 0 makes the next tap start a new test.
                fragment.currentState = 0
                binding.tvDownloadSpeed.text = "-- --"
                binding.tvUploadSpeed.text = "-- --"
                binding.viewSpeed.setCurrentSpeed(0f)
                // -1 is the same test type that SpeedStateObserver sets on completion.
                binding.viewSpeed.setTestType(-1)
                binding.ivDownload.setImageResource(R.drawable.ic_download_normal)
                binding.ivUpload.setImageResource(R.drawable.ic_upload_normal)
                binding.tvControl.text = fragment.getString(R.string.start)
            }

            2 -> {
                // Complete
                fragment.arguments?.getString("source")?.let { source ->
                    IEventLoggerManager.get()
                        .firebaseEvent("speed_click_complete", "source" to source)
                }
                // If the host is not an ActionPriorityContentActivity, the safe cast yields null
                // and the tap only logs.
                val activity = fragment.requireActivity() as? ActionPriorityContentActivity
                activity?.loadComplete()
            }

            else -> {
                // Refresh network info
                val isRecovery = true
                fragment.setNetInfo(isRecovery)
            }
        }
    }
}
