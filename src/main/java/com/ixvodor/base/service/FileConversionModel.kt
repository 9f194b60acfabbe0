/*
 * Holds one file record stored and read through IFileConversionService, with id defaulting to -1
 * when none is given.
 */
package com.ixvodor.base.service

import androidx.annotation.Keep

@Keep
data class FileConversionModel(
    val id: Int = -1,
    val name: String,
    val createData: Long,
    val resourceUrl: String,
    val fileType: FileType,
    val size: Long,
    val path: String,
) {
}
