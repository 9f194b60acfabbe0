/*
 * Packs many different deferred calls into one Runnable: each instance holds a target, an argument
 * and an integer kind, and run() uses kind to pick a branch that casts both values to that
 * branch's types and makes one call. Whether kind matches the value types is checked only when
 * run() executes, not when the object is built. Most branches forward to static helpers of camera,
 * performance, work, font and browser library classes; a few call a member directly or do small
 * inline work.
 */
package app.startup

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.view.Surface
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.O_2
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.camera.camera2.internal.C
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.I0_2
import androidx.camera.camera2.internal.m_2
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.d_2
import androidx.camera.core.imagecapture.ProcessingNode
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.imagecapture.t_2
import androidx.camera.core.imagecapture.u_2
import androidx.camera.core.imagecapture.w
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.SessionConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.transport.TransportManager
import com.ixvodor.browser.databinding.ActivityGrantPermissionGuideBinding
import com.ixvodor.browser.guide.GrantPermissionGuideActivity
import com.ixvodor.browser.guide.runIfKeepLive
import perf.PerfEvent

// Runs one of several deferred actions, chosen by kind, on the two captured values.
class DispatchRunnable(
    private val target: Any,
    private val arg1: Any?,
    private val kind: Int
) : Runnable {
    /**
     * Nothing is cleared after a branch runs, so calling run() again repeats the same call with
     * the same values.
     */
    override fun run() {
        // Every cast is to a non-null type, so a null arg1, or a target or arg1 of the wrong class
        // for its kind, throws here and the call is not made.
        when (kind) {
            0 -> GrantPermissionGuideActivity.autoFinishIfKeepLive(
                target as GrantPermissionGuideActivity, arg1 as ActivityGrantPermissionGuideBinding)
            // The function in arg1 is not called here; it is handed to runIfKeepLive, which
            // decides whether it runs.
            1 -> runIfKeepLive(target as FragmentActivity, arg1 as () -> Unit)
            2 -> DeviceCacheManager.a(target as DeviceCacheManager, arg1 as Context)
            3 -> TransportManager.b(target as TransportManager, arg1 as PerfEvent)
            4 -> ConstraintTrackingWorker.c(target as ConstraintTrackingWorker, arg1 as ListenableFuture<*>)
            5 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, arg1 as Typeface)
            6 -> (target as ComponentActivity).addObserverForBackInvoker(arg1 as OnBackPressedDispatcher)
            // The finally block makes c.a() run even when the runnable throws; the exception still
            // propagates afterwards.
            7 -> { val runnable = arg1 as Runnable
                val c = target as O_2
                try { runnable.run() } finally { c.a() } }
            8 -> TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, arg1 as Uri)
            9 -> Camera2CameraControlImpl.c(target as Camera2CameraControlImpl, arg1 as CallbackToFutureAdapter.Completer<*>)
            10 -> Camera2CameraControlImpl.f(target as Camera2CameraControlImpl, arg1 as CameraCaptureCallback)
            11 -> (target as CameraCaptureCallback).onCaptureCompleted(arg1 as CameraCaptureResult)
            12 -> (target as CameraCaptureCallback).onCaptureFailed(arg1 as CameraCaptureFailure)
            13 -> { val c = target as m_2
                val removable = HashSet<Camera2CameraControlImpl.CaptureResultListener>()
                // Every listener sees the result, and those returning true are only collected
                // here, so c.a is not changed while the loop walks it; with listeners A, B and C
                // where only B returns true, all three are called and only B is removed.
                for (l in c.a) { if (l.onCaptureResult(arg1 as TotalCaptureResult)) removable.add(l) }
                if (removable.isNotEmpty()) c.a.removeAll(removable) }
            // The error passed is always SESSION_ERROR_SURFACE_NEEDS_RESET, whatever led to this
            // call.
            14 -> (target as SessionConfig.ErrorListener).onError(arg1 as SessionConfig,
                SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
            15 -> { (target as Surface).release(); (arg1 as SurfaceTexture).release() }
            16 -> (target as C).let { c -> val id = arg1 as String
                // The same id string is used in the log text and as the key passed to
                // setUseCaseInactive, and both happen before c.x() is called.
                c.e("Use case $id INACTIVE", null); c.n.setUseCaseInactive(id); c.x() }
            17 -> (target as I0_2).b(arg1 as CallbackToFutureAdapter.Completer<*>)
            // Roles are swapped in this branch: arg1 is the listener, and target is the value
            // passed to it.
            18 -> (arg1 as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(target as d_2)
            19 -> CameraX.a(target as CameraX, arg1 as CallbackToFutureAdapter.Completer<*>)
            20 -> ImageAnalysis.a(target as SafeCloseImageReaderProxy, arg1 as SafeCloseImageReaderProxy)
            21 -> MetadataImageReader.a(target as MetadataImageReader, arg1 as ImageReaderProxy.OnImageAvailableListener)
            22 -> Preview.a(target as Preview.SurfaceProvider, arg1 as SurfaceRequest)
            // Kinds 23 to 25 share a u_2 target and differ only in what they pass on: a capture
            // exception, an image, or saved-file results.
            23 -> ProcessingNode.e(target as u_2, arg1 as ImageCaptureException)
            24 -> ProcessingNode.b(target as u_2, arg1 as androidx.camera.core.ImageProxy)
            25 -> ProcessingNode.c(target as u_2, arg1 as ImageCapture.OutputFileResults)
            26 -> ProcessingNode.d(target as ProcessingNode, arg1 as t_2)
            27 -> TakePictureManager.b(target as TakePictureManager, arg1 as w)
            // Kind 28 passes an image; every kind not listed above, including negative values,
            // falls to the else branch, which passes saved-file results.
            28 -> TakePictureRequest.c(target as TakePictureRequest, arg1 as androidx.camera.core.ImageProxy)
            else -> TakePictureRequest.b(target as TakePictureRequest, arg1 as ImageCapture.OutputFileResults)
        }
    }
}
