/*
 * Maps a tool type name to the title and animation assets shown while the tool runs and when it
 * completes. Both functions compare the string against ToolsType constant names, and
 * productActionInfo reads titles through Global.cxt, so that context must be set before it is
 * called.
 */
package com.elletra.tools.utils

import com.ixvodor.base.cst.Global
import com.ixvodor.tools.R
import com.elletra.tools.process.bean.ActionInfo
import com.elletra.tools.process.bean.CompleteInfo
import com.elletra.tools.type.ToolsType

object ProductActionUtils {


    /**
     * Returns null for any name with no branch, so callers must handle a missing action.
     */
    fun productActionInfo(type: String): ActionInfo? {
        return if (type == ToolsType.Process.name) {
            ActionInfo(Global.cxt.getString(R.string.process_manage),
                "lottie/process/process_anim_images/",
                "lottie/process/lottie_process_anim.json"
            )
        }else if (type == ToolsType.BatteryCheck.name) {
            ActionInfo(Global.cxt.getString(R.string.battery_check),
                "lottie/battery/battery_anim_images/",
                "lottie/battery/lottie_battery_anim.json"
            )
        }else if (type == ToolsType.BrowserData.name) {
            ActionInfo(Global.cxt.getString(R.string.browser_data),
                "lottie/browser_clear/clear_anim_images/",
                "lottie/browser_clear/browser_clear_anim.json"
            )
        }else if (type == ToolsType.DeviceStatus.name) {
            ActionInfo(Global.cxt.getString(R.string.device_status),
                "lottie/device_status/images/",
                "lottie/device_status/device_status_anim.json"
            )
        }else if (type == ToolsType.NetSpeed.name) {
            // NetSpeed shows the speed-test title but reuses the device status image folder and
            // animation.
            ActionInfo(Global.cxt.getString(R.string.speed_test),
                "lottie/device_status/images/",
                "lottie/device_status/device_status_anim.json"
            )
        }else if (type == ToolsType.NtfClean.name) {
            // NtfClean passes only a title, taken from the base module's resources, so the other
            // ActionInfo fields take their constructor defaults.
            ActionInfo(Global.cxt.getString(com.ixvodor.base.R.string.notify_clean))
        }else {
            null
        }
    }

    /**
     * Every branch, including the fallback for NetSpeed and unknown names, builds the same
     * completion animation path, so the result does not depend on type.
     */
    fun productCompleteInfo(type: String): CompleteInfo {
        return if (type == ToolsType.Process.name) {
            CompleteInfo(
                "lottie/complete/lottie_complete_anim.json"
            )
        }else if (type == ToolsType.BatteryCheck.name) {
            CompleteInfo(
                "lottie/complete/lottie_complete_anim.json"
            )
        }else if (type == ToolsType.BrowserData.name) {
            CompleteInfo(
                "lottie/complete/lottie_complete_anim.json"
            )
        }else if (type == ToolsType.DeviceStatus.name) {
            CompleteInfo(
                "lottie/complete/lottie_complete_anim.json"
            )
        }else if (type == ToolsType.NtfClean.name) {
            CompleteInfo(
                "lottie/complete/lottie_complete_anim.json"
            )
        }else {
            CompleteInfo(
                "lottie/complete/lottie_complete_anim.json",
            )
        }
    }

}
