/*
 * Runnable that calls a static GaugeManager method with the stored manager, session ID and
 * application process state. It calls GaugeManager.d for kind 0 and GaugeManager.a for every other
 * kind. All four fields are final, so an instance repeats the same call with the same arguments
 * each time it runs.
 */
package app.perf.metrics;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeSessionTask implements Runnable {

    // Selects which manager call run() makes
    public final int kind;

    public final GaugeManager manager;

    public final String sessionId;

    public final ApplicationProcessState state;

    public GaugeSessionTask(GaugeManager gaugeManager, String sessionId, ApplicationProcessState applicationProcessState, int kind) {
        this.kind = kind;
        this.manager = gaugeManager;
        this.sessionId = sessionId;
        this.state = applicationProcessState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GaugeManager.d(this.manager, this.sessionId, this.state);
                return;
            default:
                GaugeManager.a(this.manager, this.sessionId, this.state);
        }
    }
}
