/*
 * Handles the choice of a PDF conversion target. It logs the choice as an analytics event, and to
 * logcat when OPEN_LOGGER is on. It then stores the type on ConversionActivity before opening the
 * picker, because PickResultCallback reads pdfConvertType once a file is picked.
 */
package com.elletra.tools.conversion_tool

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.FileType
import com.ixvodor.base.service.IEventLoggerManager

class PdfTypeSelectedHandler(private val activity: ConversionActivity) :
    Function1<FileType, Unit> {
    override fun invoke(type: FileType) {
        IEventLoggerManager.get().firebaseEvent("conversion_pdf_click", type.label)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("conversion-", "pdf convert type ${type.typeInt} ${type.label}", null)
        }
        activity.pdfConvertType = type
        activity.openPdfPicker()
    }
}
