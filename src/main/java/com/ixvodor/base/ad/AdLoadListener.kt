/*
 * Callbacks for an ad's load, show, close and reward events; the reward callback is optional.
 */
package com.ixvodor.base.ad

interface AdLoadListener {
    fun loadSuccess(any: Any?)
    fun loadFail(any: Any?)
    fun showSuccess(any: Any?)
    fun showFail(any: Any?)
    fun closeClick(any: Any?)
    fun getReward(any: Any?) {} //广告奖励回调
}
