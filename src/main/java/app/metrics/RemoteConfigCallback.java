/*
 * Listener for a Play services Task that forwards both outcomes to static hooks on the
 * RemoteConfigManager passed in at construction. A failure passes its exception through, while a
 * success casts the result to Boolean first.
 */
package app.metrics;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {

    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Exception exc) {
        RemoteConfigManager.a(this.manager, exc);
    }

    @Override
    public void onSuccess(Object obj) {
        // A result that is not a Boolean makes this cast throw ClassCastException.
        RemoteConfigManager.b(this.manager, (Boolean) obj);
    }
}
