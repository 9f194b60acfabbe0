// Stand-in for ML Kit's barcode scanner (com.google.mlkit:barcode-scanning and its Play services
// form): their decoder is native code that loads only on Android. This one decodes with ZXing
// (com.google.zxing:core) on the caller's thread and reports ML Kit's Barcode (barcode-scanning-common).
package com.google.mlkit.vision.barcode

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.nio.ByteBuffer

/** Makes barcode scanners. */
object BarcodeScanning {
    /** A scanner for every format. */
    @JvmStatic
    fun getClient(): BarcodeScanner = getClient(BarcodeScannerOptions.Builder().build())

    /** A scanner for the formats that [options] name. */
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = ZxingBarcodeScanner(options.formats)
}

/** Finds the barcodes in an image. */
interface BarcodeScanner : Detector<List<Barcode>> {
    /** The barcodes in [image]; an empty list when there are none. */
    fun process(image: InputImage): Task<List<Barcode>>

    override fun close()
}

/** Which barcode formats a scanner looks for: Barcode.FORMAT_* bits, 0 for all. */
class BarcodeScannerOptions private constructor(internal val formats: Int) {
    class Builder {
        private var formats = Barcode.FORMAT_ALL_FORMATS

        /** Looks for these formats only. */
        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder =
            apply { formats = moreFormats.fold(format) { all, f -> all or f } }

        fun build() = BarcodeScannerOptions(formats)
    }
}

/** ML Kit's format bits and ZXing's formats. */
private val FORMATS = mapOf(
    Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128, Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
    Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93, Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
    Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX, Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
    Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8, Barcode.FORMAT_ITF to BarcodeFormat.ITF,
    Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE, Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
    Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E, Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
    Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC
)

/** ZXing's kinds of content and ML Kit's value types. */
private val VALUE_TYPES = mapOf(
    ParsedResultType.ADDRESSBOOK to Barcode.TYPE_CONTACT_INFO, ParsedResultType.EMAIL_ADDRESS to Barcode.TYPE_EMAIL,
    ParsedResultType.PRODUCT to Barcode.TYPE_PRODUCT, ParsedResultType.URI to Barcode.TYPE_URL,
    ParsedResultType.GEO to Barcode.TYPE_GEO, ParsedResultType.TEL to Barcode.TYPE_PHONE,
    ParsedResultType.SMS to Barcode.TYPE_SMS, ParsedResultType.CALENDAR to Barcode.TYPE_CALENDAR_EVENT,
    ParsedResultType.WIFI to Barcode.TYPE_WIFI, ParsedResultType.ISBN to Barcode.TYPE_ISBN
)

private class ZxingBarcodeScanner(formats: Int) : BarcodeScanner {
    private val hints = mapOf(
        DecodeHintType.TRY_HARDER to true,
        DecodeHintType.POSSIBLE_FORMATS to FORMATS.filterKeys { formats == Barcode.FORMAT_ALL_FORMATS || formats and it != 0 }.values
    )

    override fun process(image: InputImage): Task<List<Barcode>> {
        // Only an InputImage made from a bitmap has a bitmap here, so images made from a media
        // Image or a byte buffer, including those built by the overloads below, fail with
        // IllegalArgumentException in this stub, unlike ML Kit, which scans all of these forms.
        val bitmap = image.bitmapInternal
            ?: return Tasks.forException(IllegalArgumentException("this scanner reads bitmap images only"))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val binary = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val found = try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(binary, hints).toList()
        } catch (e: NotFoundException) {
            emptyList()
        }
        return Tasks.forResult(found.map { Barcode(ZxingBarcodeSource(it)) })
    }

    override fun process(bitmap: Bitmap, rotationDegrees: Int) = process(InputImage.fromBitmap(bitmap, rotationDegrees))
    override fun process(image: Image, rotationDegrees: Int) = process(InputImage.fromMediaImage(image, rotationDegrees))
    override fun process(image: Image, rotationDegrees: Int, matrix: Matrix) =
        process(InputImage.fromMediaImage(image, rotationDegrees, matrix))
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotationDegrees: Int, format: Int) =
        process(InputImage.fromByteBuffer(buffer, width, height, rotationDegrees, format))

    override fun getDetectorType() = Detector.TYPE_BARCODE_SCANNING

    override fun close() {}
}

/** What ZXing decoded, as ML Kit's Barcode reads it; the typed details beyond a URL are not filled. */
private class ZxingBarcodeSource(private val result: Result) : BarcodeSource {
    private val parsed = ResultParser.parseResult(result)
    /**
     * These are ZXing's result points (the two ends of a 1D code's scan line, or a QR code's
     * finder patterns) and not the four corners, clockwise from top-left, that ML Kit returns, so
     * the bounding box below spans only these points.
     */
    private val corners = result.resultPoints.orEmpty().map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()

    override fun getFormat() = FORMATS.entries.firstOrNull { it.value == result.barcodeFormat }?.key ?: Barcode.FORMAT_UNKNOWN
    override fun getValueType() = VALUE_TYPES[parsed.type] ?: Barcode.TYPE_TEXT
    override fun getBoundingBox() = if (corners.isEmpty()) null
        else Rect(corners.minOf { it.x }, corners.minOf { it.y }, corners.maxOf { it.x }, corners.maxOf { it.y })
    override fun getCornerPoints() = corners
    override fun getRawValue(): String = result.text
    override fun getRawBytes(): ByteArray? = result.rawBytes
    override fun getDisplayValue(): String = parsed.displayResult
    override fun getUrl() = (parsed as? URIParsedResult)?.let { Barcode.UrlBookmark(it.title, it.uri) }
    override fun getCalendarEvent(): Barcode.CalendarEvent? = null
    override fun getContactInfo(): Barcode.ContactInfo? = null
    override fun getDriverLicense(): Barcode.DriverLicense? = null
    override fun getEmail(): Barcode.Email? = null
    override fun getGeoPoint(): Barcode.GeoPoint? = null
    override fun getPhone(): Barcode.Phone? = null
    override fun getSms(): Barcode.Sms? = null
    override fun getWifi(): Barcode.WiFi? = null
}
