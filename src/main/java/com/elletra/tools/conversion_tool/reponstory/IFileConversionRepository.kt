/*
 * Contract for converting a local file to another type and for fetching a converted document by
 * url.
 */
package com.elletra.tools.conversion_tool.reponstory

import android.net.Uri

import com.ixvodor.base.service.FileType

import java.io.File

interface IFileConversionRepository {

    suspend fun getDocumentUriByUrl(url:String, targetFileType: FileType):Uri?

    suspend fun fTof(fileType: FileType,targetFileType: FileType,file:File):String?
}
