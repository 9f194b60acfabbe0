/*
 * Contract for one ad: load it with the application, check whether it has loaded, show it on an
 * activity, or cancel it. The listener and params accessors do nothing by default.
 */
package com.ixvodor.base.ad

import android.app.Activity
import android.app.Application

interface IAdClient {

    fun getAdLoadListener(): AdLoadListener? = null
    fun setAdLoadListener(adLoadListener: AdLoadListener) = Unit
    fun setParams(any: Any?) = Unit

    /**
     * 加载广告
     */
    fun load(context: Application);

    /**
     * 广告是否加载完成
     */
    fun loaded(): Boolean;

    /**
     * 是否展示广告
     */
    fun show(activity: Activity?): Boolean;

    /**
     * 取消广告
     */
    fun cancel();
}
