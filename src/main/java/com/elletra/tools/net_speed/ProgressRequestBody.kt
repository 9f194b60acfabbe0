/*
 * Sends a file as an OkHttp request body in reads of up to 8 KiB each and reports progress after
 * every chunk. contentLength is the file size, read again on each call. After each chunk, writeTo
 * passes the chunk size, the running total and that length to the listener.
 */
package com.elletra.tools.net_speed

import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source

/**
 * 自定义 RequestBody 实现上传进度监听
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val progressListener: ProgressListener
) : RequestBody() {

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val contentLength = contentLength()
        val buffer = okio.Buffer()

        var totalBytesWritten: Long = 0
        var bytesRead: Long = 0

        file.source().use { source ->
            while (source.read(buffer, 8 * 1024).also { bytesRead = it } != -1L) {
                totalBytesWritten += bytesRead
                sink.write(buffer, bytesRead)
                progressListener.onProgress(bytesRead, totalBytesWritten, contentLength)
            }
        }
    }

    interface ProgressListener {
        fun onProgress(singleBytesRead: Long, totalBytesWritten: Long, contentLength: Long)
    }
}
