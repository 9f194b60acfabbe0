/*
 * Groups ad constants: numeric ad type codes, numeric result status codes, string keys prefixed
 * WB_, and a map that translates ad type codes into a second numbering.
 */
package com.ixvodor.base.cst

object AdCstPool {

    /**
     * A const, so changing it takes a rebuild, not a runtime setting.
     */
    const val TOGGLE_AD = true

    const val AD_TYPE_SPLASH = 1
    const val AD_TYPE_INTERSTITIAL = 2
    const val AD_TYPE_REWARD_VIDEO = 3
    const val AD_TYPE_NATIVE = 4
    const val AD_TYPE_BANNER = 5
    const val AD_TYPE_REWARD_INTERSTITIAL = 6
    const val AD_TYPE_NATIVE_INTERSTITIAL = 7

    /**
     * Status codes run 1 to 11 without gaps; 1 is the only success code, and every other value is
     * a reason for not showing an ad or a failure.
     */
    const val STATUS_SUCCESS = 1   // 条件成功
    const val STATUS_ALL_OFF = 2   // 全局开关关闭
    const val STATUS_SINGLE_AD_OFF = 3   // 广告开关关闭
    const val STATUS_NONE_AD = 4   // 无广告
    const val STATUS_VIP = 5   // VIP
    const val STATUS_NO_NET = 6   // 无网络连接
    const val STATUS_IN_BACKGROUND = 7   // 在后台
    const val STATUS_TIMEOUT = 8
    const val STATUS_LOAD_FAIL = 9   // 加载广告失败
    const val STATUS_SHOW_FAIL = 10   // 显示广告失败
    const val STATUS_OTHERS = 11   // 其它失败

    const val WB_LITTLE_REW_KEY = "WB_little_rew"
    const val WB_FAIL_REW_KEY = "WB_fail_rew"
    const val WB_ADDITION_REW_KEY = "WB_addition_rew"
    const val WB_ANSWER_MAIN_REW_KEY = "WB_answer_main_rew"
    const val WB_UPGRADE_REW_KEY = "WB_upgrade_rew"
    const val WB_SIGN_REW_KEY = "WB_sign_rew"

    const val WB_ANSWER_REWARD_TOPON = "n1fr8c5c83067u"

    /**
     * Type 1 (splash) maps to 5 and type 5 (banner) maps to 2; types 6 and 7 have no entry, so get
     * returns null for them.
     */
    val adType4NewLogger = mapOf(1 to 5, 2 to 3, 3 to 4, 4 to 1, 5 to 2)

}
