/*
 * Suspend storage operations for FileConversionModel records: insert returns a Long, update
 * returns a Boolean, and queryAll returns a list of records.
 */
package com.ixvodor.base.service

interface IFileConversionService {

    suspend fun insert(fileConversionModel: FileConversionModel): Long


    suspend fun update(fileConversionModel: FileConversionModel): Boolean
    suspend fun queryAll(): List<FileConversionModel>




    companion object {
        fun get(): IFileConversionService = ServiceManager.load(IFileConversionService::class.java)
    }
}
