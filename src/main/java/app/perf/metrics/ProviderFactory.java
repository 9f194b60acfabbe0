/*
 * Provider whose get() returns one of ten values chosen by kind: a scheduled executor,
 * GaugeManager and ExecutorsRegistrar results, an empty set, null, or a RemoteConfigComponent
 * result. Any kind outside 0 to 8 falls to the default.
 */
package app.perf.metrics;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class ProviderFactory implements Provider {

    // Selects which value get() provides
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // A new single-thread scheduled executor is created on every call, so repeated
                // get() calls never share one.
                return Executors.newSingleThreadScheduledExecutor();
            case 1:
                return GaugeManager.c();
            case 2:
                return GaugeManager.b();
            case 3:
                return Collections.emptySet();
            case 4:
                // Kind 4 yields null rather than an object.
                return null;
            case 5:
                return ExecutorsRegistrar.f();
            case 6:
                return ExecutorsRegistrar.c();
            case 7:
                return ExecutorsRegistrar.h();
            case 8:
                return ExecutorsRegistrar.b();
            default:
                return RemoteConfigComponent.a();
        }
    }
}
