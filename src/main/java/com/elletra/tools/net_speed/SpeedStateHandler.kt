/*
 * Maps download-phase states to UI changes. 0 marks the test running and clears old results, 1
 * shows the downloading icon, and 2 resets the gauge and starts the upload test after 500 ms. Any
 * other value, including null, calls testError.
 */
package com.elletra.tools.net_speed

import com.ixvodor.browser.ext.gone
import com.ixvodor.browser.ext.visible
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.FragmentNetSpeedBinding

class SpeedStateHandler(
    private val fragment: NetSpeedFragment,
    private val binding: FragmentNetSpeedBinding
) : (Int?) -> Unit {

    override fun invoke(state: Int?) {
        when (state) {
            0 -> {
                // State 1 makes the next control tap stop the test.
                fragment.currentState = 1
                binding.viewSpeed.setTestType(0)
                binding.tvControl.text = fragment.getString(R.string.stop_speed_test)
                binding.tvDownloadSpeed.text = "-- --"
                binding.tvUploadSpeed.text = "-- --"
                binding.clNetError.gone()
                binding.llNetSpeed.visible()
                binding.tvRestart.gone()
            }

            1 -> {
                binding.ivDownload.setImageResource(R.drawable.ic_downloading)
                binding.ivUpload.setImageResource(R.drawable.ic_upload_normal)
            }

            2 -> {
                // Reset the gauge, then continue once its animation has run
                binding.ivDownload.setImageResource(R.drawable.ic_downloading)
                // The 500 here matches the postDelayed delay, so the upload test starts once the
                // gauge reset has had that long. The callback runs on the view's main-thread
                // handler.
                binding.viewSpeed.setCurrentSpeed(0f, 500)
                binding.tvControl.postDelayed(
                    { fragment.startUploadTest() },
                    500
                )
            }

            else -> {
                fragment.testError()
            }
        }
    }
}
