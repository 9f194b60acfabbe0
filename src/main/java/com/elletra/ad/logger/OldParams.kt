/*
 * Holds a second set of analytics event names and parameter keys as constants, one per role: init,
 * eligibility check, show, load, click, close, reward, revenue, network, request, timing and
 * error.
 */
package com.elletra.ad.logger

object OldParams {
    // 打点事件的定义
    const val EVENT_INIT = "wb_zation_event"
    const val EVENT_SHOULD_SHOW = "wb_adpv_event"
    const val EVENT_SHOW = "wb_showion_event"
    const val EVENT_LOADED = "wb_okanswer"
    const val EVENT_CLICK = "wb_clicking_event"
    const val EVENT_CLOSE = "closed_event"
    const val EVENT_REWARD = "wb_ation_event"
    // 中介名称
    const val PARAM_MEDIATION_NAME = "ation_med_name"
    const val PARAM_SCENE_TAG = "scene_id"
    const val PARAM_DAMED_ID = "damed_id"
    /**
     * PARAM_SCENE_ID_LOGIC and PARAM_AD_STATUS below have no counterpart among MaxAdNewLogger's
     * parameter keys.
     */
    const val PARAM_SCENE_ID_LOGIC = "ads_scene_id_logic"
    // 广告状态
    const val PARAM_AD_STATUS = "not_to_matter"
    // 收益是否准确
    const val PARAM_IS_ACCURATE = "moneyok"
    // 货币类型
    const val PARAM_CURRENCY = "oof_type"
    // 收益
    const val PARAM_REVENUE = "money"
    // 告诉是哪个平台的
    const val PARAM_NETWORK_NAME = "adn_adsnetwork_name"
    // 广告平台ID
    const val PARAM_NETWORK_ID = "adn_adsnetwork_id"
    // 告诉这个展示是基于哪个请求进行的
    const val PARAM_REQUEST_ID = "just_ok_adsid"
    // 加载时间
    const val PARAM_DURATION = "adn_adstime"
    // 告诉错误的信息是什么
    const val PARAM_ERROR_CODE = "adn_codema"
    const val PARAM_ERROR_DESC = "adn_message"
    // 广告位的类型
    const val PARAM_AD_TYPE = "adn_ads_type"
}
