/*
 * Produces a value from a stored source only when get is called. Kind 0 treats the source as a
 * FirebaseApp for a FirebaseInstallations helper, and any other kind treats it as a String for a
 * ComponentDiscovery helper.
 */
package app.tasks;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class SwitchingProvider implements Provider {
    public final int kind;
    public final Object source;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return FirebaseInstallations.e((FirebaseApp) this.source);
            default:
                return ComponentDiscovery.a((String) this.source);
        }
    }

    public SwitchingProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }
}
