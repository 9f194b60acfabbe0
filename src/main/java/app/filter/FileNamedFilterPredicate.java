/*
 * Provides a predicate over IOFileFilter that fixes a File and a name, then calls AndFileFilter.a
 * in mode 0 or OrFileFilter.d in any other mode.
 */
package app.filter;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;

public final class FileNamedFilterPredicate implements Predicate<IOFileFilter>{
    public final int mode;
    public final File file;
    public final String name;

    public FileNamedFilterPredicate(final File file, final int mode, final String name) {
        this.mode = mode;
        this.file = file;
        this.name = name;
    }

    @Override
    public final boolean test(final IOFileFilter filter) {
        // Only mode 0 selects the And helper; every other value, negative ones included, selects
        // the Or helper.
        switch (mode) {
            case 0:
                return AndFileFilter.a(file, name, filter);
        }

        return OrFileFilter.d(file, name, filter);
    }
}
