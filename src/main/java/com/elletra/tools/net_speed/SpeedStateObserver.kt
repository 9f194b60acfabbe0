/*
 * Observes upload-phase states and updates the fragment's views. 0 marks the test running with
 * gauge type 1, 1 shows the uploading icon, 2 records completion and logs it, and other values
 * call testError. It returns early when the fragment's binding is null, so changes that arrive
 * without a view are ignored.
 */
package com.elletra.tools.net_speed

import androidx.lifecycle.Observer
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.ext.gone
import com.ixvodor.browser.ext.visible
import com.ixvodor.tools.R

class SpeedStateObserver(
    private val fragment: NetSpeedFragment
) : Observer<Int> {

    override fun onChanged(state: Int) {
        val binding = fragment.binding ?: return
        when (state) {
            0 -> {
                fragment.currentState = 1
                binding.viewSpeed.setTestType(1)
                binding.clNetError.gone()
                binding.llNetSpeed.visible()
                binding.tvControl.text = fragment.getString(R.string.stop_speed_test)
            }

            1 -> {
                binding.ivUpload.setImageResource(R.drawable.ic_uploading)
            }

            2 -> {
                fragment.arguments?.getString("source")?.let { source ->
                    IEventLoggerManager.get()
                        .firebaseEvent("speed_test_complete", "source" to source)
                }
                // currentState 2 makes the next control tap call loadComplete on the host
                // activity.
                fragment.currentState = 2
                binding.ivUpload.setImageResource(R.drawable.ic_uploading)
                binding.tvControl.text = fragment.getString(R.string.complete)
                binding.viewSpeed.setTestType(-1)
                binding.tvRestart.visible()
            }

            else -> {
                fragment.testError()
            }
        }
    }
}
