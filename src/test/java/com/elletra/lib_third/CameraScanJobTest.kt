/*
 * Tests the scanner's gallery path end to end. It renders a QR code for a link into a PNG in a
 * temporary folder and starts CameraScannerActivity in AppHost. It then taps the photos button
 * with that file set as the pick. The result screen must show the link, offer a visit rather than
 * a search, and copy the link to the clipboard.
 */
package com.elletra.lib_third

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.elletra.lib_third.camera_scan.CameraScanResultActivity
import com.elletra.lib_third.camera_scan.CameraScannerActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.przeglax.browser.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The camera scan: the scanner's gallery button reads the code in a picked image and shows it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScanJobTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aPickedImagesQrCodeOpensTheResultScreenWithItsLink() {
        val link = "https://example.com/wings?scan=1"
        // Encodes the link as a 240 × 240 bit matrix.
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240)
        val image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        // Paints each set bit black and every other pixel white.
        for (x in 0 until 240) for (y in 0 until 240) image.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = folder.newFile("qr.png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val host = AppHost().start(Intent(app, CameraScannerActivity::class.java))
        // The pick is set before the tap so that the gallery request is answered with this file.
        host.pick = file
        host.step("allow").step("tap:photos_btn")

        val result = host.activity as CameraScanResultActivity
        // The link must appear as a whole line of the screen text.
        assertTrue(host.screenText(), host.screenText().lines().contains(link))
        // A link offers a visit rather than a search; copy puts it on the clipboard.
        assertEquals(View.VISIBLE, result.findViewById<View>(com.ixvodor.lib_third.AppResources.id.vister_btn).visibility)
        assertEquals(View.GONE, result.findViewById<View>(com.ixvodor.lib_third.AppResources.id.search).visibility)
        host.step("tap:copy")
        // The clipboard's first item must equal the link exactly.
        assertEquals(link, app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text)
    }
}
