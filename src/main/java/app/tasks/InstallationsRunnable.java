/*
 * Packs a FirebaseInstallations instance and a force-refresh flag into a Runnable. Kind 0 passes
 * both to one static FirebaseInstallations helper, and any other kind passes them to a second
 * helper.
 */
package app.tasks;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean forceRefresh;

    @Override
    public final void run() {
        // Both fields are read once before the switch, and each branch receives the same two
        // values.
        boolean z = this.forceRefresh;
        FirebaseInstallations firebaseInstallations = this.installations;
        switch (this.kind) {
            case 0:
                FirebaseInstallations.c(firebaseInstallations, z);
                return;
            default:
                FirebaseInstallations.b(firebaseInstallations, z);
                return;
        }
    }

    public InstallationsRunnable(FirebaseInstallations firebaseInstallations, boolean z, int i) {
        this.kind = i;
        this.installations = firebaseInstallations;
        this.forceRefresh = z;
    }
}
