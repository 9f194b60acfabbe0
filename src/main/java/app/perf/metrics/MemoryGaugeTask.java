/*
 * Runnable that calls MemoryGaugeCollector.a for kind 0 and MemoryGaugeCollector.b for any other
 * kind, each with the stored collector and timer.
 */
package app.perf.metrics;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class MemoryGaugeTask implements Runnable {

    // Selects which collector call run() makes
    public final int kind;

    public final MemoryGaugeCollector collector;

    public final Timer timer;

    /**
     * Every field is final, so each run of one instance repeats the same call with the same timer.
     */
    public MemoryGaugeTask(MemoryGaugeCollector memoryGaugeCollector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = memoryGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MemoryGaugeCollector.a(this.collector, this.timer);
                return;
            default:
                MemoryGaugeCollector.b(this.collector, this.timer);
        }
    }
}
