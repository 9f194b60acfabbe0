/*
 * Updates a stored file conversion only if a row with the model's id exists, returning true after
 * the update and false when none is found.
 */
package com.ixvodor.browser.services

import com.ixvodor.base.service.FileConversionModel

internal class UpdateFileConversionLambda(
    private val service: FileConversionServiceImpl, private val model: FileConversionModel
) {
    suspend operator fun invoke() =
        service.DAO.findById(model.id)?.let {
            service.DAO.update(
                service.converter(
                    model
                )
            )
            true
        } ?: false
}
