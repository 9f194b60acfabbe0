/*
 * Handles the choice of an image conversion target. It logs the choice as an analytics event, and
 * to logcat when OPEN_LOGGER is on. It then stores the type on ConversionActivity before opening
 * the picker, because PickResultCallback reads imageConvertType when the picked file returns.
 */
package com.elletra.tools.conversion_tool

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.FileType
import com.ixvodor.base.service.IEventLoggerManager

class ImageTypeSelectedHandler(private val activity: ConversionActivity) :
    Function1<FileType, Unit> {
    override fun invoke(type: FileType) {
        IEventLoggerManager.get().firebaseEvent("conversion_image_click", type.label)
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("conversion-", "image convert type ${type.typeInt}", null)
        }
        activity.imageConvertType = type
        activity.openImagePicker()
    }
}
