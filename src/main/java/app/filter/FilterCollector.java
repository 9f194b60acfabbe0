/*
 * Acts as a Consumer that adds each item it receives to a target given at construction, in a way
 * fixed by mode. The item can go into an And or Or filter, to an androidx Location consumer, onto
 * an exception as a suppressed exception, or onto a FileAlterationMonitor as an observer. The
 * target is cast again on every call, so a target of the wrong type fails only when the first item
 * arrives.
 */
package app.filter;

import android.location.Location;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class FilterCollector implements Consumer {
    public final int mode;
    /**
     * Declared as Object so one field can hold any of the six target kinds that the modes expect.
     */
    public final Object target;

    public FilterCollector(final Object destination, final int mode) {
        this.mode = mode;
        this.target = destination;
    }

    @Override
    public final void accept(Object item) {
        switch (mode) {
            case 0:
                ((AndFileFilter) target).addFileFilter((IOFileFilter) item);
                break;
            case 1:
                ((OrFileFilter) target).addFileFilter((IOFileFilter) item);
                break;
            case 2:
                ((androidx.core.util.Consumer<Location>)target).accept((Location) item);
                break;
            // Modes 3 and 4 both call addSuppressed, but mode 3 accepts any Exception as the
            // target and mode 4 only an IOException; in both, the item must be an IOException.
            case 3:
                ((Exception)target).addSuppressed((IOException) item);
                break;
            case 4:
                ((IOException)target).addSuppressed((IOException) item);
                break;
            // Mode 5 and any other unmatched value register the item as an observer.
            default:
                ((FileAlterationMonitor)target).addObserver((FileAlterationObserver) item);
        }
    }
}
