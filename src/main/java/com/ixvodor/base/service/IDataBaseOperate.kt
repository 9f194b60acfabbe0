/*
 * Suspend operations that each clear one kind of stored browser data, with the implementation
 * loaded through ServiceManager.
 */
package com.ixvodor.base.service

interface IDataBaseOperate {

    suspend fun clearCookies()
    suspend fun clearWebViewCache()
    suspend fun clearBookMarks()
    suspend fun clearSearchHistory()
    suspend fun clearBrowsingHistory()


    companion object {
        fun get(): IDataBaseOperate = ServiceManager.load(IDataBaseOperate::class.java)
    }
}
