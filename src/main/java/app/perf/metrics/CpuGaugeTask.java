/*
 * Runnable that calls CpuGaugeCollector.a for kind 0 and CpuGaugeCollector.b for any other kind,
 * each with the stored collector and timer.
 */
package app.perf.metrics;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class CpuGaugeTask implements Runnable {

    // Selects which collector call run() makes
    public final int kind;

    public final CpuGaugeCollector collector;

    /**
     * The same timer reaches whichever method runs, and it is fixed at construction.
     */
    public final Timer timer;

    public CpuGaugeTask(CpuGaugeCollector cpuGaugeCollector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = cpuGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CpuGaugeCollector.a(this.collector, this.timer);
                return;
            default:
                CpuGaugeCollector.b(this.collector, this.timer);
        }
    }
}
