/*
 * Forwards each ML Kit analyzer result to the scanner activity as its barcode scanner's value, or
 * as null when the result itself is null.
 */
package com.elletra.lib_third.camera_scan

import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.core.util.Consumer

internal class AnalyzerResultConsumer(private val activity :CameraScannerActivity) :Consumer<MlKitAnalyzer.Result?> {
    override fun accept(t: MlKitAnalyzer.Result?) {
        activity.handleAnalyzerResult(t?.getValue(activity.barcodeScanner))
    }
}
