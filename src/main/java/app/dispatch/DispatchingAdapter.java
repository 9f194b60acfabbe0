/*
 * Adapts one target object to many unrelated callback interfaces from camera, IO, HTTP, UI and
 * transport libraries, so a single class can stand in wherever any of them is expected. Only apply
 * and attachCompleter branch on kind; every other callback ignores kind and forwards straight to a
 * static helper or a method on target. The caller must therefore pair each kind with a target of
 * the type its branch casts to. apply's default branch sends one gzip JSON POST and turns the
 * outcome into a result carrying a status code. attachCompleter wires a CallbackToFutureAdapter
 * completer into camera, browser-connection or future code and returns a tag string.
 */
package app.dispatch;

import app.startup.DispatchRunnable;

import app.functional.PredicateOps;
import app.functional.FunctionOps;

import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.util.Size;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.browser.trusted.TrustedWebActivityServiceConnection;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.H0_2;
import androidx.camera.camera2.internal.I0_2;
import androidx.camera.camera2.internal.J_2;
import androidx.camera.camera2.internal.T_2;
import androidx.camera.camera2.internal.U;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.camera2.internal.y_2;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.o_2;
import androidx.camera.core.processing.p_2;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.core.t_2;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.view.CameraController;
import androidx.camera.view.E_2;
import androidx.camera.view.RotationProvider;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.SharedElementCallback;
import androidx.core.os.CancellationSignal;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.SpecialEffectsController;

import com.google.android.datatransport.cct.b_2;
import com.google.android.datatransport.cct.c_2;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.apache.commons.io.function.IOBaseStream;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.IOSupplier;

public final class DispatchingAdapter implements EventListener.Factory, IOPredicate, IOFunction, ActivityResultCallback, CallbackToFutureAdapter.Resolver, CameraCharacteristicsProvider, ImageAnalysis.Analyzer, ResolutionFilter, androidx.camera.core.streamsharing.a_2, SurfaceRequest.TransformationInfoListener, RotationProvider.Listener, ObserverHandle, SharedElementCallback.OnSharedElementsReadyListener, InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, Function {
    // Selects which wrapped operation the multi-purpose callbacks perform on the target.
    public final int kind;
    /**
     * Receiver of every forwarded call; its runtime type must match what the current kind's branch
     * casts to, or a ClassCastException is thrown.
     */
    public final Object target;

    /**
     * Stores the target and kind without checking that they agree, so a mismatch shows up only
     * when a kind-dependent callback runs.
     */
    public DispatchingAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Forwards each frame to ImageAnalysis.b with target as the analyzer.
     */
    @Override
    public void analyze(ImageProxy imageProxy) {
        ImageAnalysis.b((ImageAnalysis.Analyzer) target, imageProxy);
    }

    /**
     * The and, or, negate, asPredicate, andThen, compose and asFunction overrides pass this
     * adapter itself, never target, to PredicateOps or FunctionOps.
     */
    @Override
    public IOPredicate and(IOPredicate predicate) {
        return PredicateOps.a(this, predicate);
    }

    @Override
    public IOConsumer andThen(Consumer consumer) {
        return FunctionOps.a(this, consumer);
    }

    /**
     * Kind 2 registers input as a close action on target's stream; every other kind treats target
     * and input as backend and request and performs one upload.
     */
    @Override
    public Object apply(Object input) throws IOException {
        switch (kind) {
            case 2:
                return ((IOBaseStream) target).onClose((IORunnable) input);
            default:
                com.google.android.datatransport.cct.a_2 request = (com.google.android.datatransport.cct.a_2) input;
                c_2 backend = (c_2) target;
                Logging.i("CctTransportBackend", "Making request to: %s", request.a);
                // The cast to HttpURLConnection assumes request.a opens an http or https
                // connection; any other scheme fails the cast.
                HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes
                // from backend.g, so only reads can be tuned per backend.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(backend.g);
                connection.setDoOutput(true);
                // Redirects are not followed automatically; a 301, 302 or 307 is handed back to
                // the caller below together with its Location URL.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
                // The request body is gzip-compressed JSON, and gzip is also accepted for the
                // response, which the decompression branch below handles.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                String apiKey = request.c;
                // The API key header is sent only when the request carries a key; a null key
                // leaves the header out.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                // Closing the gzip stream at the end of this block writes the gzip trailer, which
                // has to happen before getResponseCode completes the exchange.
                try (OutputStream os = connection.getOutputStream();
                     GZIPOutputStream gzipOutputStream = new GZIPOutputStream(os)) {
                    backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                } catch (ConnectException | UnknownHostException exception) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                    return new b_2(500, null, 0L);
                } catch (EncodingException | IOException exception) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
                    return new b_2(400, null, 0L);
                }
                int code = connection.getResponseCode();
                Logging.i("CctTransportBackend", "Status Code: %d", code);
                Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                // Example: a 307 whose Location header is set yields a result holding 307, that
                // URL and a wait of 0.
                if (code == 302 || code == 301 || code == 307) {
                    String redirect = connection.getHeaderField("Location");
                    return new b_2(code, new URL(redirect), 0L);
                }
                // Any other non-200 code, for example 503, returns that code with no URL and zero
                // wait, and the body is not read.
                if (code != 200) {
                    return new b_2(code, null, 0L);
                }
                try (InputStream inputStream = connection.getInputStream();
                     InputStream inputStream2 = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    // Only the next-request wait time is kept from the parsed LogResponse.
                    long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream2))).getNextRequestWaitMillis();
                    return new b_2(code, null, nextRequestWaitMillis);
                }
        }
    }

    @Override
    public java.util.function.Function asFunction() {
        return FunctionOps.e(this);
    }

    @Override
    public Predicate asPredicate() {
        return PredicateOps.b(this);
    }

    /**
     * Each branch either completes the completer or stores it for later, then returns a tag string
     * that CallbackToFutureAdapter uses to describe the future; an exception thrown here fails the
     * future. Kinds without a case, including 0 to 3, fall to the default branch.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws Exception {
        switch (kind) {
            case 4:
                androidx.browser.trusted.b_2 holder = (androidx.browser.trusted.b_2) target;
                // For state v: 0 queues the completer in x, 1 completes it at once with connection
                // w (and throws if w is null), 2 throws, 3 rethrows the stored failure y, and any
                // other value throws.
                int i = holder.v;
                if (i == 0) {
                    holder.x.add(completer);
                } else if (i == 1) {
                    TrustedWebActivityServiceConnection connection = holder.w;
                    if (connection != null) {
                        completer.set(connection);
                    } else {
                        throw new IllegalStateException("ConnectionHolder state is incorrect.");
                    }
                } else if (i == 2) {
                    throw new IllegalStateException("Service has been disconnected.");
                } else if (i == 3) {
                    throw holder.y;
                } else {
                    throw new IllegalStateException("Connection state is invalid");
                }
                // The tag records the state seen at attach time, for example "ConnectionHolder,
                // state = 0" when the completer was queued.
                return "ConnectionHolder, state = " + holder.v;
            case 5:
                return Camera2CameraControlImpl.h((Camera2CameraControlImpl) target, completer);
            case 7:
                J_2 aeControl = (J_2) this.target;
                I0_2 focusMeteringControl = aeControl.a.getFocusMeteringControl();
                // When flag d is false no capture is submitted; the completer goes to y_2.j with a
                // not-active message instead, and a null completer is skipped.
                if (focusMeteringControl.d) {
                    CaptureConfig.Builder builder = new CaptureConfig.Builder();
                    builder.setTemplateType(focusMeteringControl.n);
                    builder.setUseRepeatingSurface(true);
                    Camera2ImplConfig.Builder configBuilder = new Camera2ImplConfig.Builder();
                    // Trigger value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START in Camera2; the
                    // single request uses template n and the repeating surface, and H0_2 receives
                    // the completer.
                    configBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    builder.addImplementationOptions(configBuilder.build());
                    builder.addCameraCaptureCallback(new H0_2(completer));
                    focusMeteringControl.a.submitCaptureRequestsInternal(Collections.singletonList(builder.build()));
                } else {
                    if (completer != null) {
                        y_2.j("Camera is not active.", completer);
                    }
                }
                // Runs in both branches, so the listener is told precapture started even when the
                // camera is not active.
                aeControl.b.onAePrecaptureStarted();
                return "AePreCapture";
            case 8:
                ((T_2) target).a = completer;
                return "waitFor3AResult";
            case 9:
                ((U) target).a.getTorchControl().a(completer, true);
                return "TorchOn";
            case 10:
                I0_2 meteringControl = (I0_2) target;
                // Kind 17 selects the DispatchRunnable's behaviour, and the work runs on executor
                // b, so this method may return before the runnable runs.
                DispatchRunnable dispatchRunnable = new DispatchRunnable(meteringControl, completer, 17);
                meteringControl.b.execute(dispatchRunnable);
                return "cancelFocusAndMetering";
            case 11:
                return WaitForRepeatingRequestStart.b((WaitForRepeatingRequestStart) target, completer);
            case 12:
                return CameraX.d((CameraX) target, completer);
            case 15:
                return CameraRepository.b((CameraRepository) target, completer);
            case 16:
                return LiveDataObservable.a((LiveDataObservable) target, completer);
            case 17:
                return Futures.a((ListenableFuture) target, completer);
            case 18:
                return ((o_2) target).d(completer);
            case 19:
                ((p_2) target).E = completer;
                return "SurfaceOutputImpl close future complete";
            case 22:
                return AudioSource.a((AudioSource) target, completer);
            default:
                ((E_2) target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public IOFunction compose(java.util.function.Function function) {
        return FunctionOps.f(this, function);
    }

    /**
     * Builds each per-call listener through Util.a from the shared target listener and the call.
     */
    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) target, call);
    }

    @Override
    public void dispose() {
        ((Snapshot.Companion) null).b((Function2) target);
    }

    /**
     * Passes target as the Size argument to ImageAnalysis.d, with the list and int unchanged.
     */
    @Override
    public List filter(List list, int i) {
        return ImageAnalysis.d((Size) target, list, i);
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        return ((CameraCharacteristicsCompat) target).get(key);
    }

    /**
     * Forwards to t_2 with this adapter rather than target, as do getTargetCoordinateSystem and
     * updateTransform.
     */
    @Override
    public Size getDefaultTargetResolution() {
        return t_2.a(this);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return t_2.b(this);
    }

    @Override
    public IOPredicate negate() {
        return PredicateOps.c(this);
    }

    /**
     * Reads the State's current value on every result, so a callback placed in the state after
     * registration is the one invoked.
     */
    @Override
    public void onActivityResult(Object obj) {
        ((Function1) ((State) target).getValue()).invoke(obj);
    }

    @Override
    public void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) target);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts) {
        // Target is cast to View and passed on with info, flags and opts, and the boolean result
        // is returned as the commit outcome.
        return InputConnectionCompat.a((View) target, info, flags, opts);
    }

    @Override
    public void onRotationChanged(int i) {
        // Forwards each rotation change to CameraController.b along with target.
        CameraController.b((CameraController) target, i);
    }

    @Override
    public void onSharedElementsReady() {
        // Target must be the platform OnSharedElementsReadyListener, which goes to
        // androidx.core.app.c_2.a.
        androidx.core.app.c_2.a((android.app.SharedElementCallback.OnSharedElementsReadyListener) target);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        Recorder.p((Recorder) target, transformationInfo);
    }

    @Override
    public IOPredicate or(IOPredicate predicate) {
        return PredicateOps.d(this, predicate);
    }

    /**
     * Tests through PredicateOps.g with target as the predicate; any IOException propagates.
     */
    @Override
    public boolean test(Object obj) throws IOException {
        return PredicateOps.g((IOPredicate) target, obj);
    }

    @Override
    public void updateTransform(Matrix matrix) {
        t_2.c(this, matrix);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return FunctionOps.b(this, consumer);
    }

    @Override
    public IOFunction compose(IOFunction function) {
        return FunctionOps.g(this, function);
    }

    @Override
    public IOFunction andThen(java.util.function.Function function) {
        return FunctionOps.c(this, function);
    }

    @Override
    public IOSupplier compose(Supplier supplier) {
        return FunctionOps.h(this, supplier);
    }

    @Override
    public IOFunction andThen(IOFunction function) {
        return FunctionOps.d(this, function);
    }

    @Override
    public IOSupplier compose(IOSupplier supplier) {
        return FunctionOps.i(this, supplier);
    }
}
