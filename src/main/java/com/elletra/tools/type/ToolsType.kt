package com.elletra.tools.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixvodor.base.cst.Global
import com.ixvodor.tools.R

/**
 * The tools that the tool hosts run. Intents carry a name as the "tools_type" extra, and the
 * hosts read it back with valueOf, so renaming one breaks callers. Each tool's [title] is the title
 * that its host shows and hands to the recommendation page as its source.
 */
enum class ToolsType(
    @DrawableRes val icon: Int,
    @StringRes private val titleRes: Int,
    @StringRes private val subTitleRes: Int,
    @StringRes private val actionLabelRes: Int,
) {
    Process(R.drawable.ic_process_manager_small, R.string.process_manage, R.string.process_manage_subtitle, R.string.tool_action_stop),
    DeviceStatus(R.drawable.ic_home_device_icon, R.string.device_status, R.string.device_status_subtitle, R.string.tool_action_check),
    BatteryCheck(R.drawable.ic_battery_small, R.string.battery_check, R.string.battery_check_subtitle, R.string.tool_action_check),
    Battery(R.drawable.ic_battery_small, R.string.battery_check, R.string.battery_check_subtitle, R.string.tool_action_check),
    BrowserData(R.drawable.ic_clean_small, R.string.browser_data, R.string.browser_data_subtitle, R.string.clean_data),
    NtfClean(R.drawable.ic_notify_hide, R.string.notify_clean, R.string.desc_notify_hide, R.string.clean_all),
    NetSpeed(R.drawable.ic_net_speed_test, R.string.speed_test, R.string.speed_recommend_desc, R.string.speed_recommend_btn);

    /** The tool's name. */
    val title: String get() = Global.cxt.getString(titleRes)

    /** One line on what the tool does. */
    val subTitle: String get() = Global.cxt.getString(subTitleRes)

    /** The label of the button that opens the tool. */
    val actionLabel: String get() = Global.cxt.getString(actionLabelRes)
}
