/*
 * Packs a kind code and two captured objects so that one class can serve as many different
 * callbacks and functional interfaces. Methods with several uses branch on kind to pick how first
 * and second are cast and which static helper receives them; methods with a single use ignore kind
 * and cast the fields directly. The three fields are final and set only by the constructor. Each
 * kind expects particular types in first and second, so pairing a kind with the wrong objects
 * compiles and only fails with a ClassCastException when the callback runs.
 */
package app.dispatch2;

import iofunction.BiConsumerOps;
import iofunction.FunctionOps;
import iofunction.QuadFunctionAdapters;
import iofunction.SupplierAdapters;
import iofunction.TriConsumerAdapters;
import iofunction.TriFunctionAdapters;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.camera.camera2.internal.P_2;
import androidx.camera.camera2.internal.Q_2;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.k;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.p_2;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.time.chrono.ChronoZonedDateTime;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.AgeFileFilter;
import org.apache.commons.io.filefilter.EmptyFileFilter;
import org.apache.commons.io.filefilter.HiddenFileFilter;
import org.apache.commons.io.filefilter.SizeFileFilter;
import org.apache.commons.io.function.IOBiConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOQuadFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;

/**
 * Every interface method reads the same three fields, so which interfaces an instance can serve
 * depends on the kind and objects given at construction.
 */
public final class SwitchingAdapter implements CallbackToFutureAdapter.Resolver, IOSupplier, IOBiConsumer, IOQuadFunction, IOTriConsumer, IOTriFunction, Config.OptionMatcher, CancellationSignal.OnCancelListener, SynchronizationGuard.CriticalSection, k, Deferred.DeferredHandler, OnCompleteListener, Continuation {
    /**
     * Read only by attachCompleter, asSupplier, get, execute and then; every other method ignores
     * it.
     */
    public final int kind;
    public final Object first;
    /**
     * Its expected type is set by kind, for example a Path for kinds 1 to 4 and a Date for kind
     * 25.
     */
    public final Object second;

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 0, 11 and 13 to 16 have cases; every other kind, 12 included, falls to default and
        // needs a ProcessCameraProvider and a CameraX.
        switch (this.kind) {
            case 0:
                return CoroutineAdapterKt.a((kotlinx.coroutines.Deferred) this.first, this.second, completer);
            case 11:
                Q_2 target = (Q_2) this.first;
                // Called only so that a null first throws a NullPointerException here; the result
                // is unused.
                target.getClass();
                P_2 callback = new P_2(completer);
                CaptureConfig.Builder builder = (CaptureConfig.Builder) this.second;
                builder.addCameraCaptureCallback(callback);
                // This fixed string is what the resolver returns for kind 11, instead of a
                // helper's result.
                return "submitStillCapture";
            case 13:
                return CameraX.c((CameraX) this.first, (Context) this.second, completer);
            case 14:
                return SurfaceRequest.g((SurfaceRequest) this.first, (AtomicReference) this.second, completer);
            case 15:
                return InternalImageProcessor.a((InternalImageProcessor) this.first, (ImageProcessor.Request) this.second, completer);
            case 16:
                return VideoCapture.f((VideoCapture) this.first, (SessionConfig.Builder) this.second, completer);
            default:
                return ProcessCameraProvider.a((ProcessCameraProvider) this.first, (CameraX) this.second, completer);
        }
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Supplier asSupplier() {
        // Every branch makes the same call with this, so the result does not depend on kind.
        switch (this.kind) {
            case 1:
                return SupplierAdapters.asSupplier(this);
            case 2:
                return SupplierAdapters.asSupplier(this);
            case 3:
                return SupplierAdapters.asSupplier(this);
            case 4:
                return SupplierAdapters.asSupplier(this);
            case 6:
                return SupplierAdapters.asSupplier(this);
            case 7:
                return SupplierAdapters.asSupplier(this);
            default:
                return SupplierAdapters.asSupplier(this);
        }
    }

    /**
     * Passes the provider to first and then to second; if first throws, second is not called.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        ((Deferred.DeferredHandler) this.first).handle(provider);
        ((Deferred.DeferredHandler) this.second).handle(provider);
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() throws IOException {
        // Kinds 1 to 4 pass a Path with a file filter, and kinds 6 and 7 pass an IOFunction with
        // an IOSupplier or a plain Supplier to FunctionOps.
        switch (this.kind) {
            case 1:
                return AgeFileFilter.a((AgeFileFilter) this.first, (Path) this.second);
            case 2:
                return EmptyFileFilter.a((EmptyFileFilter) this.first, (Path) this.second);
            case 3:
                return HiddenFileFilter.a((HiddenFileFilter) this.first, (Path) this.second);
            case 4:
                return SizeFileFilter.a((SizeFileFilter) this.first, (Path) this.second);
            // Written before cases 6 and 7 but only reached by kinds with no case, such as 5,
            // which must hold a File and a ChronoZonedDateTime.
            default:
                return FileUtils.f((File) this.first, (ChronoZonedDateTime) this.second);
            case 6:
                return FunctionOps.applyToIOSupplier((IOFunction) this.first, (IOSupplier) this.second);
            case 7:
                return FunctionOps.applyToSupplier((IOFunction) this.first, (Supplier) this.second);
        }
    }

    @Override // org.apache.commons.io.function.IOBiConsumer
    public final IOBiConsumer andThen(IOBiConsumer iOBiConsumer) {
        return BiConsumerOps.andThen(this, iOBiConsumer);
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.k
    public final Object apply(Object obj) {
        // Ignores kind; the query string counts events with num_attempts of at least 16, grouped
        // by transport_name, and goes to the helper with first, second and the database.
        SQLiteDatabase database = (SQLiteDatabase) obj;
        return SQLiteEventStore.g((SQLiteEventStore) this.first, (String) this.second, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", database);
    }

    @Override // org.apache.commons.io.function.IOBiConsumer
    public final BiConsumer asBiConsumer() {
        return BiConsumerOps.asBiConsumer(this);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Kind 18 expects an Iterable in second; any other kind expects a Map.
        switch (this.kind) {
            case 18:
                return Uploader.e((Uploader) this.first, (Iterable) this.second);
            default:
                return Uploader.h((Uploader) this.first, (Map) this.second);
        }
    }

    // Composes this instance as an IOQuadFunction with the given function.
    public final IOQuadFunction andThenQuad(IOFunction iOFunction) {
        return QuadFunctionAdapters.andThen(this, iOFunction);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // Ignores kind and forwards first as an Animator and second as an operation.
        DefaultSpecialEffectsController.e((Animator) this.first, (SpecialEffectsController.Operation) this.second);
    }

    @Override // org.apache.commons.io.function.IOTriConsumer
    public final IOTriConsumer andThen(IOTriConsumer iOTriConsumer) {
        return TriConsumerAdapters.andThen(this, iOTriConsumer);
    }

    @Override // org.apache.commons.io.function.IOTriFunction
    public final IOTriFunction andThen(IOFunction iOFunction) {
        return TriFunctionAdapters.andThen(this, iOFunction);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The completed task is passed on together with the captured service and intent.
        EnhancedIntentService.b((EnhancedIntentService) this.first, (Intent) this.second, task);
    }

    @Override // androidx.camera.core.impl.Config.OptionMatcher
    public final boolean onOptionMatched(Config.Option option) {
        // Returns whatever the helper decides for this option, given the builder in first and the
        // config in second.
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.first, (Config) this.second, option);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Kinds 23 to 25 have cases; any other kind needs a ConfigRealtimeHttpClient and a
        // captured Task in second, which goes to the helper along with the completed task.
        switch (this.kind) {
            case 23:
                p_2 tracker = (p_2) this.first;
                String key = (String) this.second;
                // Holds first's monitor while calling remove with the key on its b field, then
                // returns the incoming task unchanged.
                synchronized (tracker) {
                    tracker.b.remove(key);
                    return task;
                }
            case 24:
                return ConfigFetchHandler.c((ConfigFetchHandler) this.first, (Date) this.second, task);
            case 25:
                return ConfigFetchHandler.d((ConfigFetchHandler) this.first, (Map) this.second, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.first, (Task) this.second, task);
        }
    }

    @Override // org.apache.commons.io.function.IOBiConsumer
    public final void accept(Object obj, Object obj2) throws IOException {
        // Ignores kind; a non-null first or second that is not an IOBiConsumer throws
        // ClassCastException at the cast.
        BiConsumerOps.acceptBoth((IOBiConsumer) this.first, (IOBiConsumer) this.second, obj, obj2);
    }

    @Override // org.apache.commons.io.function.IOTriFunction
    public final Object apply(Object obj, Object obj2, Object obj3) throws IOException {
        // Ignores kind; first must hold an IOTriFunction and second an IOFunction for the casts to
        // pass.
        return TriFunctionAdapters.applyThen((IOTriFunction) this.first, (IOFunction) this.second, obj, obj2, obj3);
    }

    @Override // org.apache.commons.io.function.IOTriConsumer
    public final void accept(Object obj, Object obj2, Object obj3) throws IOException {
        // Same pattern with two IOTriConsumers; kind is not consulted.
        TriConsumerAdapters.acceptBoth((IOTriConsumer) this.first, (IOTriConsumer) this.second, obj, obj2, obj3);
    }

    @Override // org.apache.commons.io.function.IOQuadFunction
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) throws IOException {
        // Needs an IOQuadFunction in first and an IOFunction in second; kind is not consulted.
        return QuadFunctionAdapters.applyThen((IOQuadFunction) this.first, (IOFunction) this.second, obj, obj2, obj3, obj4);
    }

    /**
     * Parameter order is first, second, kind; since both objects are typed Object, swapping them
     * compiles and only fails at a later cast.
     */
    public SwitchingAdapter(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
