/*
 * Contract for a keyed ad queue: fetch a ready client by key, and add or remove loading entries.
 */
package com.ixvodor.base.ad

interface IAdCache {


    /**
     * 获取就绪的广告
     */
    fun getReadyAdToQueue(
        key: String,
       ): IAdClient?;


    /**
     * 添加正在加载的广告
     */
    fun putLoadingAdToQueue(
        messageType: String?,
        );

    /*
    * 删除正在加载的广告
    * */
    fun removeLoadingAdToQueue(
        key: String,

    )
}
