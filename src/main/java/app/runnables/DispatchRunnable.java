/*
 * Runs one of many small deferred actions against a single stored object, chosen by an integer
 * kind that is fixed at construction. Most cases cast target and make one call. The service cases
 * 9 and 10 drive a start, run and shut-down sequence and report failures; the timeout case 13
 * turns a still-pending delegate future into a timeout exception; and case 17 drains a serial task
 * queue through drainQueue(). Unlike kind, target is mutable: case 13 clears it once it has a
 * delegate, so a repeat run does nothing.
 */
package app.runnables;

import android.view.View;

import androidx.appcompat.graphics.drawable.DrawableContainerCompat;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.k;
import androidx.customview.widget.ViewDragHelper;

import com.bumptech.glide.load.engine.b_2;
import com.bumptech.glide.load.engine.c_2;
import com.prilaria.render.office.pg.dialog.NotesDialog;
import com.prilaria.render.office.ss.view.SheetView;
import com.prilaria.render.office.system.beans.ADialog;
import com.prilaria.render.office.system.beans.CalloutView.CalloutView;
import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.C;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.b2_2;
import com.google.common.util.concurrent.c2_2;
import com.google.common.util.concurrent.e_2;
import com.google.common.util.concurrent.u_2;
import com.google.common.util.concurrent.v0_2;
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.unity3d.scar.adapter.v2000.scarads.ScarBannerAd;

import executor.SerialExecutor;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Set once by a constructor: 13 from the no-argument one, otherwise the caller's value;
     * anything other than 0 to 19 reaches the default branch.
     */
    public final int kind;
    /**
     * Not final: read by every case, and set to null by case 13 once that case has a delegate to
     * handle.
     */
    public Object target;

    /**
     * Builds the timeout case with a null target; until someone assigns target, run() returns
     * without doing anything.
     */
    public DispatchRunnable() {
        this.kind = 13;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NotesDialog notesDialog = (NotesDialog) this.target;
                NotesDialog.a(notesDialog).setText((String) notesDialog.model.get(0));
                return;
            case 1:
                CalloutView.a((CalloutView) this.target).exportImage();
                return;
            case 2:
                k holder = (k) this.target;
                // Drops both references held in the target's u and n fields; nothing else on the
                // target changes.
                holder.u = null;
                holder.n = null;
                return;
            case 3:
                ((View) this.target).setNestedScrollingEnabled(true);
                return;
            case 4:
                ((ViewDragHelper) this.target).setDragState(0);
                return;
            case 5:
                DrawableContainerCompat drawableContainerCompat = (DrawableContainerCompat) this.target;
                // Advances the container's animation, then invalidates it so the new frame is
                // drawn.
                drawableContainerCompat.animate(true);
                drawableContainerCompat.invalidateSelf();
                return;
            case 6:
                c_2 tracker = (c_2) this.target;
                // Keeps removing entries from the target's d field and passing each one to b until
                // f is true; an InterruptedException does not end the loop, it only sets the
                // thread's interrupt flag again.
                while (!tracker.f) {
                    try {
                        tracker.b((b_2) tracker.d.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return;
            case 7:
                SheetView.a((SheetView) this.target).getControl().actionEvent(536870922, null);
                return;
            case 8:
                ((ADialog) this.target).doLayout();
                return;
            case 9:
                e_2 service = (e_2) this.target;
                try {
                    ((AbstractExecutionThreadService) service.b).startUp();
                    service.notifyStarted();
                    // If the service is no longer running after notifyStarted, run() is skipped,
                    // but shutDown() and notifyStopped() still follow.
                    if (service.isRunning()) {
                        try {
                            ((AbstractExecutionThreadService) service.b).run();
                        } catch (Throwable failure) {
                            try {
                                ((AbstractExecutionThreadService) service.b).shutDown();
                            } catch (Exception e) {
                                AbstractExecutionThreadService.logger.log(Level.WARNING, "Error while attempting to shut down the service after failure.", e);
                            }
                            service.notifyFailed(failure);
                            return;
                        }
                    }
                    ((AbstractExecutionThreadService) service.b).shutDown();
                    service.notifyStopped();
                    return;
                } catch (Throwable error) {
                    service.notifyFailed(error);
                    return;
                }
            case 10:
                ((C) this.target).c.lock();
                try {
                    try {
                        u_2 task = ((C) this.target).a;
                        Objects.requireNonNull(task);
                        // Once the task is cancelled, later runs skip the iteration here.
                        if (task.isCancelled()) {
                            return;
                        }
                        ((C) this.target).e.runOneIteration();
                        return;
                    } catch (Throwable failure) {
                        // On failure the service is shut down, marked failed and its task
                        // cancelled, so later runs stop at the cancellation check.
                        try {
                            ((C) this.target).e.shutDown();
                        } catch (Exception e) {
                            AbstractScheduledService.logger.log(Level.WARNING, "Error while attempting to shut down the service after failure.", e);
                        }
                        ((C) this.target).notifyFailed(failure);
                        u_2 task = ((C) this.target).a;
                        Objects.requireNonNull(task);
                        task.cancel();
                        return;
                    }
                } finally {
                    ((C) this.target).c.unlock();
                }
            case 11:
                try {
                    ((Closeable) this.target).close();
                    return;
                } catch (IOException e) {
                    ClosingFuture.logger.log(Level.WARNING, "thrown by close()", e);
                    return;
                } catch (RuntimeException e) {
                    ClosingFuture.logger.log(Level.WARNING, "thrown by close()", e);
                    return;
                }
            case 12:
                v0_2 willClose = v0_2.WILL_CLOSE;
                v0_2 closing = v0_2.CLOSING;
                ClosingFuture closingFuture = (ClosingFuture) this.target;
                // close() is bracketed by two state moves: WILL_CLOSE to CLOSING before it, and
                // CLOSING to CLOSED after it.
                closingFuture.checkAndUpdateState(willClose, closing);
                closingFuture.close();
                closingFuture.checkAndUpdateState(closing, v0_2.CLOSED);
                return;
            case 13:
                c2_2 timeoutFuture = (c2_2) this.target;
                // A null target means the task already ran with a delegate, or was never given a
                // target, so nothing happens.
                if (timeoutFuture != null) {
                    final ListenableFuture delegate = timeoutFuture.n;
                    if (delegate != null) {
                        // Cleared before any other work, so a second run of this task returns at
                        // once.
                        this.target = null;
                        // If the delegate already finished, its result is passed through instead
                        // of a timeout, and the finally below is not reached, so it is not
                        // cancelled.
                        if (delegate.isDone()) {
                            timeoutFuture.setFuture(delegate);
                            return;
                        }
                        try {
                            Delayed delayed = timeoutFuture.u;
                            // The scheduled handle is taken and cleared so it is read only once.
                            timeoutFuture.u = null;
                            String message = "Timed out";
                            String fullMessage;
                            try {
                                if (delayed != null) {
                                    long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                                    // Lateness is mentioned only above 10 ms. A remaining delay of
                                    // -25 ms gives abs 25 and the message "Timed out (timeout
                                    // delayed by 25 ms after scheduled time)", while -7 ms keeps
                                    // the plain "Timed out".
                                    if (abs > 10) {
                                        message = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                                    }
                                }
                                // Appending the delegate calls its toString; if building the
                                // message throws, the exception is still set with the short
                                // message before the error is rethrown.
                                fullMessage = message + ": " + delegate;
                            } catch (Throwable error) {
                                timeoutFuture.setException(new b2_2(message));
                                throw error;
                            }
                            timeoutFuture.setException(new b2_2(fullMessage));
                            return;
                        } finally {
                            // Whether setting the exception succeeds or throws, the pending
                            // delegate is cancelled with interruption allowed.
                            delegate.cancel(true);
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                ((CrashlyticsBackgroundWorker) this.target).isExecutorThread.set(Boolean.TRUE);
                return;
            case 15:
                ((ConfigRealtimeHttpClient) this.target).beginRealtimeHttpStream();
                return;
            case 16:
                // Runs each Runnable in list order on this thread; an exception from one stops the
                // rest.
                Iterator it = ((LinkedList) this.target).iterator();
                while (it.hasNext()) {
                    ((Runnable) it.next()).run();
                }
                return;
            case 17:
                try {
                    // drainQueue logs RuntimeExceptions from tasks itself, so only an Error
                    // reaches this catch.
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.target).tasks) {
                        ((SerialExecutor) this.target).state = 1;
                        throw e;
                    }
                }
            case 18:
                ((ScarBannerAd) this.target).loadAd(null);
                return;
            case 19:
                ((com.unity3d.scar.adapter.v2100.scarads.ScarBannerAd) this.target).loadAd(null);
                return;
            default:
                ((com.unity3d.scar.adapter.v2300.scarads.ScarBannerAd) this.target).loadAd(null);
                return;
        }
    }

    /**
     * Stores kind and target without checking that they match, so a wrong type fails as a
     * ClassCastException in run().
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the queued tasks of the target executor on this thread until the queue is empty,
     * restoring the thread's interrupt flag afterwards if it was seen.
     */
    public void drainQueue() {
        Runnable task;
        // started records that this call has already set state 4 and counted the run; that happens
        // only on the first loop pass.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SerialExecutor) this.target).tasks) {
                    if (!started) {
                        SerialExecutor executor = (SerialExecutor) this.target;
                        // If state is already 4, this call returns without running anything.
                        if (executor.state != 4) {
                            // runCount goes up once for each drain that gets past the check, not
                            // once per task.
                            executor.runCount++;
                            executor.state = 4;
                            started = true;
                        } else {
                            return;
                        }
                    }
                    task = (Runnable) ((SerialExecutor) this.target).tasks.poll();
                    // An empty queue ends the drain: state goes back to 1 while the lock is still
                    // held, before any new task can be added.
                    if (task == null) {
                        ((SerialExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Clears and records the interrupt flag before each task, so no task starts with
                // the flag set.
                interrupted |= Thread.interrupted();
                try {
                    // Tasks run outside the lock, so other threads can add tasks meanwhile. A
                    // RuntimeException is logged and the next task runs; an Error escapes to case
                    // 17 in run().
                    task.run();
                } catch (RuntimeException e) {
                    Logger.e("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
