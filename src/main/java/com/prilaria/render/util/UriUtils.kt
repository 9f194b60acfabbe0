package com.prilaria.render.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.ixvodor.base.cst.Global
import java.io.File

/**
 * Turns the document addresses that pickers and downloads give into files.
 */
object UriUtils {
    /**
     * The file at [uri]: a file address as it is; a content address copied into the cache under its
     * display name; null when there is none.
     */
    fun uri2File(uri: Uri?): File? {
        uri ?: return null
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE, null -> uri.path?.let(::File)
            ContentResolver.SCHEME_CONTENT -> {
                val resolver = Global.cxt.contentResolver
                val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                } ?: uri.lastPathSegment ?: "document"
                val file = File(Global.cxt.cacheDir, File(name).name)
                resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
                file
            }
            else -> null
        }
    }
}
