/*
 * Tests items against one fixed File with a helper chosen by mode: 0 uses AndFileFilter.d and 1
 * uses OrFileFilter.c. Any other mode treats the item as a String for WildcardFilter.d.
 */
package app.filter;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.filefilter.WildcardFilter;

public final class FileFilterPredicate implements Predicate {
    public final int mode;
    /**
     * The file stays the same for every call to test; only the item changes.
     */
    public final File file;

    public FileFilterPredicate(final File file, final int mode) {
        this.mode = mode;
        this.file = file;
    }

    @Override
    public final boolean test(final Object item) {
        switch (mode) {
            case 0:
                return AndFileFilter.d(file, (IOFileFilter) item);
            case 1:
                return OrFileFilter.c(file, (IOFileFilter) item);
        }

        // Every mode other than 0 or 1 lands here, and the item must then be a String.
        return WildcardFilter.d(file, (String) item);
    }
}
