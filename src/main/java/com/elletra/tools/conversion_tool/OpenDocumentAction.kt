/*
 * Opens a conversion-history entry by parsing its stored path as a Uri and launching
 * DocViewerActivity from the history screen.
 */
package com.elletra.tools.conversion_tool

import android.net.Uri
import com.prilaria.render.DocViewerActivity
import com.ixvodor.base.service.FileConversionModel

class OpenDocumentAction(
    private val activity: ConversionHistoryActivity,
    private val model: FileConversionModel,
) : Function0<Unit> {
    override fun invoke() {
        val uri = Uri.parse(model.path)
        DocViewerActivity.launch(activity, uri)
    }
}
