/*
 * Suspending bridge that passes a scroll-capture image request for a session and an Android Rect
 * to ComposeScrollCaptureCallback. It converts the rect to Compose's IntRect and back, then hands
 * the result to the consumer.
 */
package app.scroll.capture

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toComposeIntRect
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import java.util.function.Consumer

internal class ScrollCaptureRequest(
    private val callback: ComposeScrollCaptureCallback,
    private val session: ScrollCaptureSession,
    private val rect: Rect,
    private val consumer: Consumer<Rect>
) {
    suspend operator fun invoke() {
        consumer.accept(
            callback.onScrollCaptureImageRequest(
                session,
                rect.toComposeIntRect()
            ).toAndroidRect()
        )
    }
}
