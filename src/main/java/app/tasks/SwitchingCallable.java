/*
 * Runs one deferred operation against a stored target, where kind decides both how the target is
 * cast and which call is made. Most branches return the result of a static helper or a method on
 * the target. Kind 4 does its own work instead: it clears b, then under a lock takes the map from
 * a marked reference and resets the mark, and finally writes that map through the metadata store
 * after the lock is released.
 */
package app.tasks;

import androidx.work.impl.utils.IdGenerator;

import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.crashlytics.internal.metadata.l_2;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.Lazy;

public final class SwitchingCallable implements Callable {
    public final int kind;
    public final Object target;

    @Override
    public final Object call() throws IOException {
        UnclosedAdDetector unclosedAdDetector;
        l_2 keysMap;
        AtomicMarkableReference atomicMarkableReference;
        // Stays null unless kind 4 finds the reference marked, and that is what decides whether
        // anything is written.
        Map map = null;
        switch (this.kind) {
            case 0:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 1:
                return IdGenerator.b((IdGenerator) this.target);
            case 2:
                // Kind 2 is the only branch that passes the target without a cast.
                return Callables.d(this.target);
            case 3:
                return UserMetadata.b((UserMetadata) this.target);
            case 4:
                keysMap = (l_2) this.target;
                keysMap.b.set(null);
                // The map is read and the mark reset to false under the lock on keysMap, keeping
                // the same reference. A second call then finds nothing to write until the
                // reference is marked again.
                synchronized (keysMap) {
                    if (keysMap.a.isMarked()) {
                        map = ((com.google.firebase.crashlytics.internal.metadata.d_2) keysMap.a.getReference()).a();
                        atomicMarkableReference = keysMap.a;
                        atomicMarkableReference.set((com.google.firebase.crashlytics.internal.metadata.d_2) atomicMarkableReference.getReference(), false);
                    }
                }
                if (map != null) {
                    // The write happens outside the synchronized block. When the mark was already
                    // clear, kind 4 returns null without writing.
                    keysMap.d.metaDataStore.g(keysMap.d.sessionIdentifier, map, keysMap.c);
                }
                return null;
            case 5:
                return ((RemoteConfigComponent) this.target).getDefault();
            case 6:
                return ((ConfigStorageClient) this.target).read();
            case 7:
                return VungleInternal.a((Lazy) this.target);
            // Kind 8, or any value not listed above, treats the target as an UnclosedAdDetector.
            default:
                unclosedAdDetector = (UnclosedAdDetector) this.target;
                return UnclosedAdDetector.a(unclosedAdDetector);
        }
    }

    public SwitchingCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
