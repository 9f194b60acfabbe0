/*
 * Completes a TaskCompletionSource with the installation ID once a persisted entry is
 * unregistered, registered or errored. Exceptions are answered with false and leave the task
 * untouched.
 */
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class CompletionResultHandler implements ResultHandler {
    public final TaskCompletionSource completionSource;

    @Override
    public final boolean handleException(Exception exc) {
        return false;
    }

    public CompletionResultHandler(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry) {
        // An entry in any other state returns false without touching the task. Otherwise the ID is
        // offered through trySetResult, which has no effect if the task is already complete, and
        // true is returned.
        if (!persistedInstallationEntry.isUnregistered() && !persistedInstallationEntry.isRegistered() && !persistedInstallationEntry.isErrored()) {
            return false;
        }
        this.completionSource.trySetResult(persistedInstallationEntry.getFirebaseInstallationId());
        return true;
    }
}
