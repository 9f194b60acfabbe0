/*
 * Creates threads for several executors. Each name is a fixed prefix plus a per-factory counter,
 * except for kind 6, which uses a scheduled service's name. The counter field holds an
 * AtomicInteger for kinds 0 to 5 and the service for kind 6, and newThread casts it by kind, so
 * the constructor used must match the kind. getAndIncrement keeps names unique within a factory
 * even when threads are created concurrently.
 */
package app.tasks;

import com.google.android.material.textfield.w;
import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    /**
     * Holds an AtomicInteger or an AbstractScheduledService depending on which constructor ran.
     */
    public final Object counter;

    @Override
    public final Thread newThread(Runnable runnable) {
        Object obj = this.counter;
        switch (this.kind) {
            case 0:
                // Kind 0 counts from 1, so its threads are named
                // firebase-installations-executor-1, then -2, and so on.
                return new Thread(runnable, String.format("firebase-installations-executor-%d", Integer.valueOf(((AtomicInteger) obj).getAndIncrement())));
            case 1:
                Thread thread = new Thread(runnable);
                Locale locale = Locale.US;
                thread.setName("CameraX-core_camera_" + ((AtomicInteger) obj).getAndIncrement());
                return thread;
            case 2:
                // The kind 2 counter also starts at 1, so the first name is ModernAsyncTask #1.
                return new Thread(runnable, "ModernAsyncTask #" + ((AtomicInteger) obj).getAndIncrement());
            case 3:
                Thread thread2 = new Thread(runnable);
                thread2.setName("arch_disk_io_" + ((AtomicInteger) obj).getAndIncrement());
                return thread2;
            case 4:
                // Unlike the other kinds, the thread is given the w object built from the runnable
                // and 23, not the runnable itself. The first thread is named
                // CameraX-camerax_audio_0.
                Thread thread3 = new Thread(new w(runnable, 23));
                Locale locale2 = Locale.US;
                thread3.setName("CameraX-camerax_audio_" + ((AtomicInteger) obj).getAndIncrement());
                return thread3;
            case 5:
                Thread thread4 = new Thread(runnable);
                Locale locale3 = Locale.US;
                thread4.setName("CameraX-camerax_io_" + ((AtomicInteger) obj).getAndIncrement());
                return thread4;
            default:
                return MoreExecutors.newThread(((AbstractScheduledService) obj).serviceName(), runnable);
        }
    }

    public NamedThreadFactory(AbstractScheduledService abstractScheduledService) {
        // Kind 6 has no counter, and its threads take the service's name instead.
        this.kind = 6;
        this.counter = abstractScheduledService;
    }

    public NamedThreadFactory(int i) {
        this.kind = i;
        // Kinds 1, 3, 4 and 5 count from 0. Kind 2 and the default, which covers kind 0, count
        // from 1.
        switch (i) {
            case 1:
                this.counter = new AtomicInteger(0);
                return;
            case 2:
                this.counter = new AtomicInteger(1);
                return;
            case 3:
                this.counter = new AtomicInteger(0);
                return;
            case 4:
                this.counter = new AtomicInteger(0);
                return;
            case 5:
                this.counter = new AtomicInteger(0);
                return;
            default:
                this.counter = new AtomicInteger(1);
                return;
        }
    }
}
