/*
 * Provides a predicate over IOFileFilter that fixes a Path and its BasicFileAttributes. It passes
 * both, with each filter, to AndFileFilter.c in mode 0 or to OrFileFilter.a in any other mode.
 */
package app.filter;

import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;

public final class PathAttributesPredicate implements Predicate<IOFileFilter>{
    public final int mode;
    public final Path path;
    /**
     * The same attributes object is passed on every test; nothing here reads them again from the
     * file system.
     */
    public final BasicFileAttributes attributes;

    public PathAttributesPredicate(final Path path, final BasicFileAttributes attributes, final int mode) {
        this.mode = mode;
        this.path = path;
        this.attributes = attributes;
    }

    @Override
    public final boolean test(final IOFileFilter file) {
        // Only mode 0 selects the And helper; all other values fall through to the Or helper.
        switch (mode) {
            case 0:
                return AndFileFilter.c(path, attributes, file);
        }

        return OrFileFilter.a(path, attributes, file);
    }
}
