/*
 * Holds event name strings; each value is its constant's name in lower case.
 */
package com.ixvodor.base.cst

object BuryPointCstPool {
    const val CLEANING_SHOW = "cleaning_show"
    const val COMPLETED_SHOW = "completed_show"

    /*签到浏览器主页*/
    const val SIGN_IN_SHOW = "sign_in_show"
    const val SIGN_AD_CLICK = "sign_ad_click"
    const val CLEAR_DATA_CLICK = "clear_data_click"
    const val CLEAR_CLICK = "clear_click"
    const val BROWSER_DATA_SHOW = "browser_data_show"
}
