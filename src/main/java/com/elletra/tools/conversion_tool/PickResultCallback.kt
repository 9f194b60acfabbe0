/*
 * Receives the Uri returned by the image or PDF picker on ConversionActivity and turns it into a
 * conversion run. resultKind selects the branch: 0 means image and any other value means PDF. A
 * null Uri, as when the picker is dismissed, does nothing. Otherwise a lifecycleScope coroutine
 * takes persistable read permission and resolves the Uri to a File on the IO dispatcher. Back on
 * the main thread, it checks the file, enforces a size cap and starts ConvertingActivity with the
 * target type that the matching selection handler stored.
 */
package com.elletra.tools.conversion_tool

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.prilaria.render.util.UriUtils
import com.ixvodor.base.service.FileType
import com.ixvodor.tools.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickResultCallback(
    private val activity: ConversionActivity,
    private val resultKind: Int,
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        when (resultKind) {
            0 /*resultImageCallback*/ -> {
                (result as Uri?)?.let { uri ->
                    activity.lifecycleScope.launch {
                        val file = withContext(Dispatchers.IO) {
                            // Android throws SecurityException here if the provider offers no
                            // persistable permission for this Uri.
                            activity.contentResolver.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                            UriUtils.uri2File(uri)
                        }
                        // A null, missing or unreadable file shows the not-exist toast instead.
                        if (null != file && file.exists() && file.canRead()) {
                            // The cap is 7 MiB, which is 7,340,032 bytes. Because the test is >=,
                            // a file of exactly that size is rejected.
                            if (file.length() >= 7 * 1024L * 1024L) {
                                Toast.makeText(
                                    activity, R.string.file_limit_size_7, Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // imageConvertType was set by ImageTypeSelectedHandler before the
                                // picker opened.
                                ConvertingActivity.setUp(activity, FileType.Image, activity.imageConvertType, file)
                            }
                        } else Toast.makeText(
                            activity, R.string.file_not_exist, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            else /*resultPdfCallback*/ -> {
                (result as Uri?)?.let { uri ->
                    activity.lifecycleScope.launch {
                        val file = withContext(Dispatchers.IO) {
                            activity.contentResolver.takePersistableUriPermission(
                                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                            UriUtils.uri2File(uri)
                        }
                        // Same existence and readability check as the image branch.
                        if (null != file && file.exists() && file.canRead()) {
                            // The PDF cap is 20 MiB, which is 20,971,520 bytes, again rejecting a
                            // file of exactly that size.
                            if (file.length() >= 20 * 1024L * 1024L) {
                                Toast.makeText(
                                    activity, R.string.file_limit_size_20, Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // pdfConvertType was set by PdfTypeSelectedHandler before the
                                // picker opened.
                                ConvertingActivity.setUp(activity, FileType.PDF, activity.pdfConvertType, file)
                            }
                        } else Toast.makeText(
                            activity, R.string.file_not_exist, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

}
