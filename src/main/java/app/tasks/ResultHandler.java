/*
 * Callback contract with one method for a failure and one for a persisted installation entry, each
 * answering with a boolean. In CompletionResultHandler, true comes back only after a result has
 * been set.
 */
package app.tasks;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface ResultHandler {
    boolean handleException(Exception exc);

    boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry);
}
