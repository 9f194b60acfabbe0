package com.ixvodor.browser.services

import com.google.auto.service.AutoService
import com.ixvodor.base.service.FileConversionModel
import com.ixvodor.base.service.IFileConversionService
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.dao.FileConversionDao
import com.ixvodor.browser.database.entity.FileConversionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AutoService(IFileConversionService::class)
class FileConversionServiceImpl : IFileConversionService {


    /**
     * Resolved on first use, so the database is not opened until a method runs.
     */
    private val DAO: FileConversionDao by lazy { AppDatabase.get.fileConversionDao() }

    /**
     * Field names differ between the two types: createData maps to saveTime, resourceUrl to url
     * and path to savePath. queryAll maps back the other way, so both mappings must change
     * together.
     */
    private fun converter(fileConversionModel: FileConversionModel): FileConversionEntity {
        return FileConversionEntity(
            id = fileConversionModel.id,
            name = fileConversionModel.name,
            saveTime = fileConversionModel.createData,
            url = fileConversionModel.resourceUrl,
            fileType = fileConversionModel.fileType,
            size = fileConversionModel.size,
            savePath = fileConversionModel.path,
        )
    }

    /**
     * Returns the value the DAO returns for the new row.
     */
    override suspend fun insert(fileConversionModel: FileConversionModel): Long = withContext(Dispatchers.IO) {
        DAO.insert(converter(fileConversionModel))
    }

    override suspend fun update(fileConversionModel: FileConversionModel): Boolean = withContext(Dispatchers.IO) {
        // True only when at least one row was updated. An id that is not stored gives false.
        DAO.update(converter(fileConversionModel)) > 0
    }

    override suspend fun queryAll(): List<FileConversionModel> = withContext(Dispatchers.IO) {
        DAO.queryAll().map {
            FileConversionModel(
                id = it.id,
                name = it.name,
                createData = it.saveTime,
                resourceUrl = it.url,
                fileType = it.fileType,
                size = it.size,
                path = it.savePath,
            )
        }
    }


}
