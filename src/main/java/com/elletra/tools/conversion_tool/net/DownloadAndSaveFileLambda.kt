/*
 * Downloads the body at url through the shared client and passes it to
 * ConversionNetHelper.saveFile; yields null when client or the download is null.
 */
package com.elletra.tools.conversion_tool.net

import com.elletra.tools.conversion_tool.net.ConversionNetHelper.client
import com.ixvodor.base.service.FileType

internal class DownloadAndSaveFileLambda(
    private val url: String,
    private val fileType: FileType,
) {

    suspend operator fun invoke(): Any? {
        return client?.downloadFile(url)?.let { downloadResponseBody ->
            ConversionNetHelper.saveFile(url, fileType, downloadResponseBody)
        }
    }

}
