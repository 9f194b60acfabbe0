/*
 * Wraps ICloudManager.get() as a function object, with one shared instance kept in INSTANCE.
 */
package com.elletra.tools.common

import com.ixvodor.base.service.ICloudManager

/**
 * 静态获取
 */
class CloudManagerGetter : () -> ICloudManager? {
    companion object {
        val INSTANCE = CloudManagerGetter()
    }

    override fun invoke(): ICloudManager? {
        return ICloudManager.get()
    }
}
