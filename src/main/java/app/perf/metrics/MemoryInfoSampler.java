/*
 * Takes one memory snapshot at construction, holding the runtime, the activity manager and the
 * MemoryInfo it fills.
 */
package app.perf.metrics;

import android.app.ActivityManager;
import android.content.Context;

import com.google.firebase.perf.logging.AndroidLogger;

public final class MemoryInfoSampler {

    public final ActivityManager activityManager;

    public final ActivityManager.MemoryInfo memoryInfo;

    public final Runtime runtime;

    static {
        // Loading the class fetches the logger instance before any sampler exists.
        AndroidLogger.getInstance();
    }

    public MemoryInfoSampler(Context context) {
        this.runtime = Runtime.getRuntime();
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // memoryInfo is filled only here, so later reads see values from construction time.
        this.activityManager.getMemoryInfo(this.memoryInfo);
    }
}
