/*
 * Copies a FileConversionModel into a new FileConversionEntity and inserts it through the
 * service's DAO, returning whatever insert returns.
 */
package com.ixvodor.browser.services

import com.ixvodor.base.service.FileConversionModel
import com.ixvodor.browser.database.entity.FileConversionEntity

internal class InsertFileConversionLambda(
    private val service: FileConversionServiceImpl, private val model: FileConversionModel
) {
    /**
     * No id is copied, so the entity keeps its constructor's default id; every other field is
     * passed by name.
     */
    suspend operator fun invoke() =
        service.DAO.insert(
            FileConversionEntity(
                name = model.name,
                fileType = model.fileType,
                resourceUrl = model.resourceUrl,
                createData = model.createData,
                size = model.size,
                path = model.path,
            )
        )
}
