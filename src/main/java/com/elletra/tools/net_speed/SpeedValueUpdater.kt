/*
 * Writes one kind of measurement, chosen by field at construction: 0 and 2 move the gauge, and 1
 * and 3 fill the download and upload labels. Any other field writes ping, so 85 shows as "85ms".
 */
package com.elletra.tools.net_speed

import com.ixvodor.tools.databinding.FragmentNetSpeedBinding

class SpeedValueUpdater(
    private val binding: FragmentNetSpeedBinding,
    private val field: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (field) {
            0 -> {
                // The non-null cast throws if value is null or not a Float.
                binding.viewSpeed.setCurrentSpeed(value as Float)
            }

            1 -> {
                // A null value prints as "null".
                binding.tvDownloadSpeed.text = (value as Float?).toString()
            }

            2 -> {
                binding.viewSpeed.setCurrentSpeed(value as Float)
            }

            3 -> {
                binding.tvUploadSpeed.text = (value as Float?).toString()
            }

            else -> {
                binding.tvPing.text = "${value as Long?}ms"
            }
        }
    }
}
