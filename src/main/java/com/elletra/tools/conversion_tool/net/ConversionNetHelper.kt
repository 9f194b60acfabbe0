package com.elletra.tools.conversion_tool.net

import android.net.Uri
import com.elletra.tools.conversion_tool.model.api.FileConversionApi
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.FileType
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The conversion server's client: uploads a file to be converted and saves the converted file.
 */
object ConversionNetHelper {

    /** The server's API; null when Retrofit could not be built. */
    val client: FileConversionApi? get() = FileConversionApiProvider()

    /**
     * Uploads [file] to be converted to [targetFileType]; the converted file's address, or null
     * when the answer names none. A refused request throws.
     */
    suspend fun fileConversionRequest(file: File, targetFileType: FileType): String? {
        val part = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("application/octet-stream".toMediaType())
        )
        val answer = client?.convertFile(part, targetFileType.typeInt.toString().toRequestBody()) ?: return null
        return JSONObject(answer.string()).optString("url").ifEmpty { null }
    }

    /** Downloads the converted file at [url] into the app's files; its address, or null. */
    suspend fun downloadFile(url: String, targetFileType: FileType): Uri? =
        DownloadAndSaveFileLambda(url, targetFileType)() as Uri?

    /** Saves [body] as files/conversion/NAME, NAME being the last segment of [url]. */
    fun saveFile(url: String, fileType: FileType, body: ResponseBody): Uri {
        val dir = File(Global.cxt.filesDir, "conversion").apply { mkdirs() }
        val file = File(dir, url.substringAfterLast('/'))
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return Uri.fromFile(file)
    }
}
