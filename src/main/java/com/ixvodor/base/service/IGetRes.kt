/*
 * Supplies the launcher icon's resource id, with the implementation loaded through ServiceManager.
 */
package com.ixvodor.base.service

interface IGetRes {

    fun getIcLauncherId(): Int

    companion object {
        fun get(): IGetRes = ServiceManager.load(IGetRes::class.java)
    }
}
