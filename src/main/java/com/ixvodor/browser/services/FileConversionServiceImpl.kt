/*
 * Exposes file conversion records to other modules through IFileConversionService. Callers pass
 * FileConversionModel objects, and converter turns them into FileConversionEntity rows for the
 * DAO. queryAll maps the rows back into models. Every method switches to the IO dispatcher, so
 * callers may call it from the main thread. @AutoService registers the class so that
 * java.util.ServiceLoader can find it.
 */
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
     * Lazy, so the database is first reached inside one of the IO blocks below.
     */
    internal val DAO: FileConversionDao by lazy { AppDatabase.get.fileConversionDao() }

    /**
     * The model and the stored row have the same fields; queryAll maps back the other way, so both
     * mappings must change together.
     */
    internal fun converter(fileConversionModel: FileConversionModel): FileConversionEntity {
        return FileConversionEntity(
            id = fileConversionModel.id,
            name = fileConversionModel.name,
            createData = fileConversionModel.createData,
            resourceUrl = fileConversionModel.resourceUrl,
            fileType = fileConversionModel.fileType,
            size = fileConversionModel.size,
            path = fileConversionModel.path,
        )
    }

    /**
     * Returns the Long from the insert lambda, which runs with this service and the model.
     */
    override suspend fun insert(fileConversionModel: FileConversionModel): Long = withContext(Dispatchers.IO) {
        InsertFileConversionLambda(this@FileConversionServiceImpl, fileConversionModel)()
    }

    override suspend fun update(fileConversionModel: FileConversionModel): Boolean = withContext(Dispatchers.IO) {
        // True only when a row was updated. An id that is not stored gives false.
        UpdateFileConversionLambda(this@FileConversionServiceImpl, fileConversionModel)()
    }

    override suspend fun queryAll(): List<FileConversionModel> = withContext(Dispatchers.IO) {
        // The field-by-field mapping is the reverse of converter. An empty table gives an empty
        // list.
        DAO.queryAll().map {
            FileConversionModel(
                id = it.id,
                name = it.name,
                createData = it.createData,
                resourceUrl = it.resourceUrl,
                fileType = it.fileType,
                size = it.size,
                path = it.path,
            )
        }
    }


}
