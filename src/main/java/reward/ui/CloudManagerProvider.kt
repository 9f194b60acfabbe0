/*
 * A function object whose every call returns a fresh result of ICloudManager.get().
 */
package reward.ui

import com.ixvodor.base.service.ICloudManager

object CloudManagerProvider : () -> Any? {
    override fun invoke(): Any? = ICloudManager.get()
}
