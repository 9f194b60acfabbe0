/*
 * Builds Firebase component instances for a ComponentContainer by calling one static registrar
 * method, chosen by an index fixed at construction. Each instance serves one index, so whenever
 * the container asks that instance for its component, the same factory method runs with the
 * container passed in.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Set once in the constructor. Values 0 to 16 pick a specific factory method, and any other
     * value, negative or above 16, falls through to the default branch.
     */
    public final int componentIndex;

    public RegistrarComponentFactory(int i) {
        this.componentIndex = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Pure dispatch: each case passes the same container unchanged and returns the result
        // as-is. For example, index 3 returns FirebaseInstallationsRegistrar.a(container).
        switch (this.componentIndex) {
            case 0:
                return TransportRegistrar.c(componentContainer);
            case 1:
                return TransportRegistrar.b(componentContainer);
            case 2:
                return TransportRegistrar.a(componentContainer);
            case 3:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 4:
                return FirebasePerfRegistrar.a(componentContainer);
            case 5:
                return DefaultUserAgentPublisher.a(componentContainer);
            case 6:
                return ExecutorsRegistrar.g(componentContainer);
            case 7:
                return ExecutorsRegistrar.e(componentContainer);
            case 8:
                return ExecutorsRegistrar.a(componentContainer);
            case 9:
                return ExecutorsRegistrar.d(componentContainer);
            case 10:
                return FirebaseMessagingRegistrar.a(componentContainer);
            case 11:
                return FirebaseSessionsRegistrar.f(componentContainer);
            case 12:
                return FirebaseSessionsRegistrar.e(componentContainer);
            case 13:
                return FirebaseSessionsRegistrar.d(componentContainer);
            case 14:
                return FirebaseSessionsRegistrar.c(componentContainer);
            case 15:
                return FirebaseSessionsRegistrar.a(componentContainer);
            case 16:
                return FirebaseSessionsRegistrar.b(componentContainer);
            // Reached for every index outside 0 to 16, such as 17 or -1, so an out-of-range index
            // still yields an AbtRegistrar result instead of an error.
            default:
                return AbtRegistrar.a(componentContainer);
        }
    }
}
