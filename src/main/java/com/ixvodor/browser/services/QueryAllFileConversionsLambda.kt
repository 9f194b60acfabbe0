/*
 * Reads every stored file conversion through the service's DAO and maps each row to a
 * FileConversionModel.
 */
package com.ixvodor.browser.services

import com.ixvodor.base.service.FileConversionModel

internal class QueryAllFileConversionsLambda(private val service: FileConversionServiceImpl) {
    suspend operator fun invoke() =
        service.DAO.queryAll().map {
            // The arguments are positional, so their order must match the model constructor's
            // parameters.
            FileConversionModel(
                it.id,
                it.name,
                it.createData,
                it.resourceUrl,
                it.fileType,
                it.size,
                it.path
            )
        }
}
