package app.startup2

import com.ixvodor.base.service.ICloudManager

/**
 * Checks whether the cloud config enables the ad source.
 */
object AdSourceEnabledCheck : () -> Boolean {
    override fun invoke(): Boolean {
        // The Long is narrowed to Int before the compare. Only 1 enables the source, and 0 or any
        // other value disables it.
        return ICloudManager.get().getCloudConfigByKeyLong("ad_source").toInt() == 1
    }
}
