/*
 * Lets one object serve as a callback for several APIs: Commons IO suppliers, transport scheduling
 * and persistence, CallbackToFutureAdapter, cancellation signals, and Tasks continuations and
 * listeners. Each callback becomes a static call that gets the three values fixed at construction,
 * plus the callback's own argument where it has one. No method changes those values, so one
 * instance can be invoked again and again. The method the caller invokes decides which helper
 * runs, and its casts decide what first, second and third must hold. A value of the wrong type
 * fails with ClassCastException only when that method runs.
 */
package app.filter;

import app.function.SupplierAdapters;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.q_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;
import java.util.function.Supplier;

import org.apache.commons.io.filefilter.PathVisitorFileFilter;
import org.apache.commons.io.function.IOSupplier;

/*
 One callback object serving several interfaces; each method forwards its three
 captured values to the matching static helper, and kind picks the helper where
 one method serves more than one use.
*/
public final class DelegatingCallback
        implements
                IOSupplier,
                SynchronizationGuard.CriticalSection,
                CallbackToFutureAdapter.Resolver,
                CancellationSignal.OnCancelListener,
                com.google.android.datatransport.runtime.scheduling.persistence.k,
                SuccessContinuation,
                Continuation,
                OnSuccessListener {
    /**
     * Only apply and then(Task) read kind; every other method ignores it.
     */
    public final int kind;
    /**
     * These three fields take their meaning from whichever method is called; for example,
     * attachCompleter expects a DefaultSurfaceProcessor, a DynamicRange and a ShaderProvider, in
     * that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DelegatingCallback(final int kind, final Object first, final Object second, final Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object apply(final Object input) {
        // Only kind 4 reaches SQLiteEventStore.v, with the input treated as a Cursor; every other
        // value, 0 included, falls through to SQLiteEventStore.o, with the input treated as an
        // SQLiteDatabase.
        switch (kind) {
            case 4:
                return SQLiteEventStore.v((SQLiteEventStore) first, (List) second, (TransportContext) third, (Cursor) input);
        }

        return SQLiteEventStore.o((SQLiteEventStore) first, (EventInternal) second, (TransportContext) third, (SQLiteDatabase) input);
    }

    @Override
    public Supplier asSupplier() {
        // Hands this object to SupplierAdapters so it can be used where a
        // java.util.function.Supplier is required.
        return SupplierAdapters.toSupplier(this);
    }

    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        // The Completer from CallbackToFutureAdapter goes in as the fourth argument, and whatever
        // the helper returns is handed back to the adapter as this method's result.
        return DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) first, (DynamicRange) second, (ShaderProvider) third, completer);
    }

    @Override
    public Object execute() {
        // Runs inside the SynchronizationGuard critical section; the method takes no argument, so
        // everything comes from the stored values.
        return DefaultScheduler.a((DefaultScheduler) first, (TransportContext) second, (EventInternal) third);
    }

    @Override
    public Object get() {
        // Takes no argument either; the helper's result is what the IOSupplier caller receives.
        return PathVisitorFileFilter.a((PathVisitorFileFilter)first, (Path) second, (BasicFileAttributes) third);
    }

    @Override
    public void onCancel() {
        // Runs when a CancellationSignal is cancelled; first and third must be Runnables and
        // second a Transition.
        FragmentTransitionSupport.a((Runnable) first, (Transition) second, (Runnable) third);
    }

    @Override
    public void onSuccess(final Object consumingResult) {
        // The ConfigContainer delivered on success becomes the fourth argument; nothing is
        // returned to the listener.
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) first, (Task) second, (RolloutsStateSubscriber) third, (ConfigContainer) consumingResult);
    }

    @Override
    public Task then(final Object result) {
        // In the SuccessContinuation form, the previous task's result is cast to String, and the
        // Task returned here continues the chain.
        return FirebaseMessaging.f((FirebaseMessaging) first, (String) second, (q_2) third, (String) result);
    }

    @Override
    public Object then(final Task task) {
        // Kind 7 picks FirebaseRemoteConfig.h and any other kind picks ConfigRealtimeHttpClient.b;
        // both receive the two stored Tasks followed by the task that just finished.
        switch (kind) {
            case 7:
                return FirebaseRemoteConfig.h((FirebaseRemoteConfig) first, (Task) second, (Task) third, task);
        }

        return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) first, (Task) second, (Task) third, task);
    }
}
