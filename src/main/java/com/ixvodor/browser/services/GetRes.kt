/*
 * Gives other modules, found through ServiceLoader, the resource id of this app's launcher icon.
 */
package com.ixvodor.browser.services

import com.google.auto.service.AutoService
import com.ixvodor.base.service.IGetRes
import com.ixvodor.browser.R

/*
 * 获取资源对象
 * */
@AutoService(IGetRes::class)
class GetRes : IGetRes {

    override fun getIcLauncherId(): Int {
        return R.mipmap.ic_launcher
    }
}
