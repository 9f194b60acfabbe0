/*
 * Packs many unrelated deferred actions into one Runnable type: each instance holds a target
 * object and a kind number, and run casts the target to the type that kind expects before
 * performing that single action. Kinds 0 to 28 each have their own branch, and every other value
 * falls to the last branch. The caller must pair each kind with a target of the matching type,
 * since a mismatch throws ClassCastException only when run executes.
 */
package dialogs

import service.ServiceBinder

import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.activity.i_2
import androidx.camera.camera2.internal.A_2
import androidx.camera.camera2.internal.S
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import androidx.camera.camera2.internal.compat.ApiCompat
import androidx.camera.camera2.internal.compat.s_2
import androidx.camera.camera2.internal.h1_2
import androidx.camera.camera2.internal.j1
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.o_2
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.p0_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.installations.FirebaseInstallations
import com.ixvodor.browser.dialog.AddBookmarkDialog
import com.ixvodor.browser.webview.bridge.GameJavascriptInterfaceImpl

import java.util.LinkedHashSet

import kotlinx.coroutines.Job

/** Runs one of several deferred actions on [target], selected by [kind]. */
class DispatchRunnable internal constructor(private val target: Any, private val kind: Int) : java.lang.Runnable {

  override fun run() {
    when (kind) {
      0 -> AddBookmarkDialog.focusAndShowInput((target as (android.widget.EditText)))
      1 -> FirebaseInstallations.d(target as FirebaseInstallations)
      2 -> ConstraintTrackingWorker.b(target as ConstraintTrackingWorker)
      3 -> ConstraintTrackingWorker.a(target as Job)
      4 -> GameJavascriptInterfaceImpl.runBridgeQuit(target as GameJavascriptInterfaceImpl)
      5 -> (target as ServiceBinder).apply {
              // Unbinding is allowed once per bind: isBound is cleared before unbindService, so a
              // second run without a new bind reaches error and throws IllegalStateException.
              if (isBound) {
                isBound = false
                context.unbindService(this)
              } else error("bindService must be called before unbind")
            }
      6 -> {
        target as i_2
        // The stored Runnable is run and then cleared, so running this kind again does nothing
        // until u is set anew.
        target.u?.let { it.run() ; target.u = null }
      }
      7 -> ComponentDialog.a(target as ComponentDialog)
      8 -> FullyDrawnReporter.a(target as FullyDrawnReporter)
      9 -> (target as CameraCaptureCallback).onCaptureCancelled()
      10 -> (target as A_2).apply {
              // checkState throws IllegalStateException when the compared value is not 7; this
              // check and the calls below are skipped while u is true.
              if (!u) {
                Preconditions.checkState(v.f.Y == 7)
                if (v.c())
                  v.f.v(true)
                else v.f.w(true)
              }
            }
      11 -> (target as (S)).c()
      // Each session in the set gets onClosed from its own state callback, with the session itself
      // passed as the argument.
      12 -> (target as LinkedHashSet<SynchronizedCaptureSession>).forEach {
              it.stateCallback.onClosed(it)
      }
      13 -> {
        target as h1_2
        target.onSessionFinished(target)
      }
      14 -> j1.h(target as j1)
      15 -> (target as SafeCloseImageReaderProxy).safeClose()
      16 -> ApiCompat.Api29Impl.onCameraAccessPrioritiesChanged((target as s_2).b)
      17 -> (target as androidx.camera.core.A_2).apply {
              // Both fields change while the lock on u is held, and v is read and cleared in the
              // same block, so concurrent runs under this lock cannot both pass one value to e.
              synchronized (u) {
                w = null
                v?.let {
                  v = null
                  e(it)
                }
              }
            }
      18 -> (target as Preview).notifyReset()
      19 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
      20 -> (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()
      21 -> DeferrableSurfaces.d(target as ListenableFuture<*>)
      22 -> DefaultSurfaceProcessor.e(target as CallbackToFutureAdapter.Completer<*>)
      23 -> (target as SurfaceOutput).close()
      24 -> DefaultSurfaceProcessor.h(target as DefaultSurfaceProcessor)
      25 -> (target as o_2).decrementUseCount()
      26 -> SurfaceProcessorNode.c(target as SurfaceProcessorNode)
      27 -> Recorder.b(target as Encoder)
      28 -> VideoCapture.d(target as VideoCapture<*>)
      else -> (target as p0_2).k.set(null)
    }
  }
}
