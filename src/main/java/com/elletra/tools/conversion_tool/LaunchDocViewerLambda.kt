/*
 * Function object that opens a given Uri in DocViewerActivity, started from the bound
 * ConvertingActivity.
 */
package com.elletra.tools.conversion_tool

import android.net.Uri
import com.prilaria.render.DocViewerActivity

private class LaunchDocViewerLambda(
    private val activity: ConvertingActivity,
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) = DocViewerActivity.launch(activity, uri)
}
