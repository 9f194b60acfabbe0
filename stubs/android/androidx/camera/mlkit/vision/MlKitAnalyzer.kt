// Stand-in for androidx.camera:camera-mlkit-vision (not served): a CameraX analyzer that hands each
// frame, as a bitmap, to the ML Kit detectors and gives their results to a consumer on an executor.
package androidx.camera.mlkit.vision

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.util.Consumer
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.interfaces.Detector
import java.util.concurrent.Executor

/**
 * Runs every detector of [detectors] on each frame and hands one [Result] per frame to [consumer]
 * on [executor]; results are in [targetCoordinateSystem]'s terms as CameraX reports them.
 */
class MlKitAnalyzer(
    private val detectors: List<Detector<*>>,
    private val targetCoordinateSystem: Int,
    private val executor: Executor,
    private val consumer: Consumer<Result>
) : ImageAnalysis.Analyzer {

    override fun getTargetCoordinateSystem(): Int = targetCoordinateSystem

    override fun analyze(image: ImageProxy) {
        val timestamp = image.imageInfo.timestamp
        val rotation = image.imageInfo.rotationDegrees
        val bitmap = image.use { it.toBitmap() }
        val tasks = detectors.map { it.process(bitmap, rotation) }
        Tasks.whenAllComplete(tasks).addOnCompleteListener(executor) {
            val values = HashMap<Detector<*>, Any?>()
            detectors.forEachIndexed { i, detector -> if (tasks[i].isSuccessful) values[detector] = tasks[i].result }
            consumer.accept(Result(values, timestamp))
        }
    }

    /** One frame's results, by detector. */
    class Result(private val values: Map<Detector<*>, Any?>, val timestamp: Long) {
        /** What [detector] found in the frame; null if it failed. */
        @Suppress("UNCHECKED_CAST")
        fun <T> getValue(detector: Detector<T>): T? = values[detector] as T?
    }
}
