/*
 * Packs one static call and its three arguments into a single Runnable, so the call can run later
 * on whatever thread executes it. The constructor stores an integer selector and three untyped
 * objects. run() switches on the selector, casts target, first and second to the types the chosen
 * call expects, and passes them on. Nothing is checked at construction, so a mismatched kind or
 * argument shows up only when run() executes, as a ClassCastException. The location cases 15 to 17
 * and the emoji case 18 carry their own logic inline instead of delegating.
 */
package app.parcel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.view.Surface;
import android.view.View;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.ApiCompat;
import androidx.camera.camera2.internal.compat.g_2;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.compose.ui.platform.D_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.location.GnssStatusCompat;
import androidx.core.location.t_2;
import androidx.core.location.w;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.j_2;
import androidx.emoji2.text.k;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.DefaultSpecialEffectsController$startAnimations$3;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.e_2;
import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.applovin.impl.sdk.network.d_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards {@code target}, {@code first} and {@code second} to one of several calls, selected by {@code kind}.
 */
public final class ForwardingRunnable implements Runnable {
    /**
     * Second argument of the selected call; its required type depends on kind, and a wrong type
     * fails only when run() casts it.
     */
    public final Object first;
    /**
     * Chooses the branch in run(): values 0 to 28 pick a specific call, and every other value,
     * including negatives, goes to the default branch.
     */
    public final int kind;
    /**
     * Third argument of the selected call; in cases 15 to 17 it is the event or status being
     * delivered.
     */
    public final Object second;
    /**
     * First argument of the call; in several cases (for example 12, 19, 25 and 28) it is a plain
     * value such as an AtomicBoolean, List, SettableFuture or Callable, not an instance of the
     * class whose method is called.
     */
    public final Object target;

    /**
     * Stores the values exactly as given; because all four fields are final, the choice of call
     * and its arguments cannot change after this point.
     */
    public ForwardingRunnable(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each case returns right after its work, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                SessionManager.a((SessionManager) this.target, (Context) this.first, (PerfSession) this.second);
                return;
            case 1:
                // Cases 1 to 3 each pass a different metric type, together with the application
                // process state, to a different TransportManager method.
                TransportManager.f((TransportManager) this.target, (GaugeMetric) this.first, (ApplicationProcessState) this.second);
                return;
            case 2:
                TransportManager.c((TransportManager) this.target, (TraceMetric) this.first, (ApplicationProcessState) this.second);
                return;
            case 3:
                TransportManager.d((TransportManager) this.target, (NetworkRequestMetric) this.first, (ApplicationProcessState) this.second);
                return;
            case 4:
                Camera2CameraControlImpl.i((Camera2CameraControlImpl) this.target, (Executor) this.first, (CameraCaptureCallback) this.second);
                return;
            case 5:
                // The target itself is not passed on; only its a field is forwarded, together with
                // the session and the surface.
                ApiCompat.Api23Impl.onSurfacePrepared(((g_2) this.target).a, (CameraCaptureSession) this.first, (Surface) this.second);
                return;
            case 6:
                ImageCapture.c((ImageCapture) this.target, (Executor) this.first, (ImageCapture.OnImageCapturedCallback) this.second);
                return;
            case 7:
                Preview.c((Preview) this.target, (SurfaceEdge) this.first, (CameraInternal) this.second);
                return;
            case 8:
                LiveDataObservable.d((LiveDataObservable) this.target, (K_2) this.first, (K_2) this.second);
                return;
            case 9:
                DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) this.target, (Runnable) this.first, (Runnable) this.second);
                return;
            case 10:
                InternalImageProcessor.b((InternalImageProcessor) this.target, (ImageProcessor.Request) this.first, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 11:
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.target, (SurfaceEdge) this.first, (Map.Entry) this.second);
                return;
            case 12:
                // Here target is an AtomicBoolean rather than a VideoCapture, and the session
                // builder and capture callback follow it.
                VideoCapture.e((AtomicBoolean) this.target, (SessionConfig.Builder) this.first, (CameraCaptureCallback) this.second);
                return;
            case 13:
                AudioSource.b((AudioSource) this.target, (Executor) this.first, (AudioSource.AudioSourceCallback) this.second);
                return;
            case 14:
                // Argument order differs from case 13: the callback comes first and the executor
                // second.
                BufferedAudioStream.e((BufferedAudioStream) this.target, (AudioStream.AudioStreamCallback) this.first, (Executor) this.second);
                return;
            case 15:
                t_2 measurementsListener = (t_2) this.target;
                Executor measurementsExecutor = (Executor) this.first;
                GnssMeasurementsEvent gnssMeasurementsEvent = (GnssMeasurementsEvent) this.second;
                // The event is delivered only when the target's b field is the very executor
                // passed in, compared by reference; otherwise it is dropped silently.
                if (measurementsListener.b == measurementsExecutor) {
                    D_2.p(measurementsListener.a, gnssMeasurementsEvent);
                    return;
                }
                return;
            case 16:
                w statusListener = (w) this.target;
                Executor statusExecutor = (Executor) this.first;
                GnssStatusCompat gnssStatusCompat = (GnssStatusCompat) this.second;
                // Same reference check, made against the target's c field; on a match the compat
                // status goes to the callback held in b.
                if (statusListener.c == statusExecutor) {
                    statusListener.b.onSatelliteStatusChanged(gnssStatusCompat);
                    return;
                }
                return;
            case 17:
                androidx.core.location.D_2 statusCallback = (androidx.core.location.D_2) this.target;
                Executor callbackExecutor = (Executor) this.first;
                GnssStatus gnssStatus = (GnssStatus) this.second;
                // Compared against b here; on a match the raw GnssStatus is wrapped in
                // GnssStatusCompat before it reaches the callback held in a.
                if (statusCallback.b == callbackExecutor) {
                    statusCallback.a.onSatelliteStatusChanged(GnssStatusCompat.wrap(gnssStatus));
                    return;
                }
                return;
            case 18:
                EmojiCompat.MetadataRepoLoaderCallback metadataRepoLoaderCallback = (EmojiCompat.MetadataRepoLoaderCallback) this.first;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.second;
                k loader = (k) this.target;
                try {
                    // Builds the config from the target's a field; a null result means no font
                    // provider config could be created.
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(loader.a);
                    if (config == null) {
                        // Thrown straight into the catch below, so a missing provider is reported
                        // the same way as any other load failure.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // Loading runs on the supplied pool, and the j_2 object handed to load() is
                    // built from both the callback and that same pool.
                    config.setLoadingExecutor(threadPoolExecutor);
                    config.getMetadataRepoLoader().load(new j_2(metadataRepoLoaderCallback, threadPoolExecutor));
                    return;
                } catch (Throwable failure) {
                    // Any Throwable, Errors included, is passed to onFailed, and the pool is then
                    // shut down so it accepts no new tasks.
                    metadataRepoLoaderCallback.onFailed(failure);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 19:
                // The List is the target here, and the controller comes last.
                DefaultSpecialEffectsController.c((List) this.target, (SpecialEffectsController.Operation) this.first, (DefaultSpecialEffectsController) this.second);
                return;
            case 20:
                DefaultSpecialEffectsController.i((FragmentTransitionImpl) this.target, (View) this.first, (Rect) this.second);
                return;
            case 21:
                DefaultSpecialEffectsController$startAnimations$3.a((DefaultSpecialEffectsController) this.target, (View) this.first, (e_2) this.second);
                return;
            case 22:
                // Cases 22 and 23 both take the query string first but differ in how the bind
                // arguments arrive: an Object[] here and a List in case 23.
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) this.target, (String) this.first, (Object[]) this.second);
                return;
            case 23:
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.target, (String) this.first, (List) this.second);
                return;
            case 24:
                Processor.c((Processor) this.target, (ListenableFuture) this.first, (WorkerWrapper) this.second);
                return;
            case 25:
                // The SettableFuture is the target, followed by the WorkManagerImpl and the
                // request.
                WorkerUpdater.b((SettableFuture) this.target, (WorkManagerImpl) this.first, (WorkRequest) this.second);
                return;
            case 26:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.target, (String) this.first, (String) this.second);
                return;
            case 27:
                com.applovin.impl.sdk.network.b_2.f((com.applovin.impl.sdk.network.b_2) this.target, (d_2) this.first, (AppLovinPostbackListener) this.second);
                return;
            case 28:
                // Target is the Callable to hand on, together with its executor and the
                // TaskCompletionSource.
                Utils.e((Callable) this.target, (Executor) this.first, (TaskCompletionSource) this.second);
                return;
            // Reached by every kind outside 0 to 28, so an unexpected kind still makes this call,
            // and usually fails on the casts instead of being ignored.
            default:
                EnhancedIntentService.a((EnhancedIntentService) this.target, (Intent) this.first, (TaskCompletionSource) this.second);
                return;
        }
    }
}
