/*
 * Implements the conversion repository on top of ConversionNetHelper. fTof uploads a local file
 * for conversion and returns the helper's string result. getDocumentUriByUrl downloads a converted
 * document, records it through IFileConversionService and returns its Uri. Logging in both runs
 * only when OPEN_LOGGER is set.
 */
package com.elletra.tools.conversion_tool.reponstory

import android.net.Uri
import android.util.Log

import com.prilaria.render.util.UriUtils
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.FileConversionModel
import com.ixvodor.base.service.FileType
import com.ixvodor.base.service.IFileConversionService
import com.elletra.tools.conversion_tool.net.ConversionNetHelper

import java.io.File
import kotlin.coroutines.cancellation.CancellationException

class FileConversionRepositoryImpl : IFileConversionRepository {

    /**
     * Only file and targetFileType reach fileConversionRequest; its result, possibly null, is
     * logged and returned unchanged.
     */
    override suspend fun fTof(fileType: FileType, targetFileType: FileType, file: File): String? {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("conversion-", "fTof targetFileType ${targetFileType.typeInt}")
        }
        return ConversionNetHelper.fileConversionRequest(file, targetFileType).also {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("conversion-", "fTof $it")
            }
        }
    }

    override suspend fun getDocumentUriByUrl(url: String, targetFileType:FileType): Uri? {
        return try {
            val uri = ConversionNetHelper.downloadFile(url, targetFileType)
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("conversion-", "uri $uri")
            }
            // A record is inserted only when uri2File gives a file that exists: id 0, file name,
            // current epoch millis, source url, target type, byte size and the uri string; the uri
            // is returned either way.
            UriUtils.uri2File(uri)?.let {
                if (it.exists()) {
                    IFileConversionService.get()
                        ?.insert(
                            FileConversionModel(
                                0,
                                it.name,
                                System.currentTimeMillis(),
                                url,
                                targetFileType,
                                it.length(),
                                uri?.toString() ?: "",
                            )
                        )
                }
            }
            uri
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
