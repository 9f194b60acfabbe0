/*
 * Holds string keys and Long codes for reading settings: paired min and max keys for three loading
 * counts, on and off toggle codes, type codes, and WB_ keys ending in _if or _about, which their
 * comments describe as switches, frequencies or conditions.
 */
package com.ixvodor.base.cst

object CloudCstPool {

    const val PROCESS_KEY = "tools_type"

    // 启动加速数量
    const val START_LOAD_MIN = "start_load_min"
    const val START_LOAD_MAX = "start_load_max"

    // 扫描加速数量
    const val SCAN_LOAD_MIN = "scan_load_min"
    const val SCAN_LOAD_MAX = "scan_load_max"

    // 清理加速数量
    const val CLEAN_LOAD_MIN = "clean_load_min"
    const val CLEAN_LOAD_MAX = "clean_load_max"

    /**
     * The toggle codes are Long 1 and -1, the same values as the splash and insert-screen type
     * codes below, so a bare number does not say which pair it came from.
     */
    const val AD_TOGGLE_ON = 1L
    const val AD_TOGGLE_OFF = -1L

    const val AD_TYPE_SPLASH = 1L
    const val AD_TYPE_INSERT_SCREEN = -1L

    /**
     * Six of these keys are AdCstPool's WB_ key values with _if appended; WB_MAJOR_NATIVE_IF has
     * no counterpart there.
     */
    const val WB_LITTLE_REW_IF = "WB_little_rew_if"
    const val WB_FAIL_REW_IF = "WB_fail_rew_if"
    const val WB_ADDITION_REW_IF = "WB_addition_rew_if"
    const val WB_ANSWER_MAIN_REW_IF = "WB_answer_main_rew_if"
    const val WB_MAJOR_NATIVE_IF = "WB_major_Native_if"
    const val WB_UPGRADE_REW_IF = "WB_upgrade_rew_if"
    const val WB_SIGN_REW_IF = "WB_sign_rew_if"

    /**
     * The key strings mix letter case (Na, In, Open, Status), so a lookup must match the exact
     * spelling.
     */
    const val WB_NUMBER_ONE_START_LN_IF = "WB_number_one_start_ln_if"  //第一次进入应用是否展示开屏
    const val WB_ONE_START_SCAN_LN_IF = "WB_one_start_scan_ln_if"  //第一次进入应用是否展示开屏必须扫码
    const val WB_NOTICE_OPEN_IF = "WB_notice_Open_if"  //开屏开关
    const val WB_DEVICE_STATUS_IN_IF = "WB_device_In_if"  //设备情况(已安装应用)
    const val WB_DEVICE_STATUS_NA_IF = "WB_Device_Status_Na_if"  //设备情况(新装机)
    const val WB_CHECK_LN_IF = "WB_check_ln_if"  //检测清理频率
    const val WB_CHECK_NA_IF = "WB_check_Na_if"  //检测清理开关
    const val WB_CACHE_IN_IF = "WB_cache_In_if"  //缓存清理情况(已安装应用)
    const val WB_CAREER_LN_IF = "WB_career_ln_if"  //当前职业检测频率
    const val WB_CAREER_NA_IF = "WB_career_Na_if"  //当前职业开关
    const val WB_SYMBOL_OPEN_ABOUT = "WB_symbol_open_about"  //情况(关于界面)
    const val WB_SYMBOL_OPEN_IF = "WB_symbol_Open_if"  //开关是否开启
    const val WB_RECOMMEND_NA_IF = "WB_Recommend_Na_if"  //封面图显示条件
    const val WB_ELECTRIC_LN_IF = "WB_electric_ln_if"  //是否显示电量提醒频率
    const val WB_ELECTRIC_NA_IF = "WB_electric_Na_if"  //是否显示电量提醒
    const val WB_TIDINGS_LN_IF = "WB_tidings_ln_if"  //消息提醒检测时长

}
