/*
 * Static helpers that build composite Commons IO filters and adapt an IOFileFilter to the
 * file-visitor protocol.
 */
package app.filter;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.NotFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;

public abstract class FileFilters {

    public static FileVisitResult visitFile(final IOFileFilter filter, final Path path, final BasicFileAttributes attributes) {
        // Converts the path to a File and ignores the attributes; the filter's boolean answer is
        // turned into a FileVisitResult by AbstractFileFilter's default mapping.
        return AbstractFileFilter.toDefaultFileVisitResult(filter.accept(path.toFile()));
    }

    /**
     * Each call creates a new AndFileFilter holding both filters rather than adding to an existing
     * one.
     */
    public static IOFileFilter and(final IOFileFilter first, final IOFileFilter next) {
        return new AndFileFilter(first, next);
    }

    /**
     * Wraps the filter so that its answer is inverted.
     */
    public static IOFileFilter not(final IOFileFilter filter) {
        return new NotFileFilter(filter);
    }

    /**
     * Like and, this returns a fresh composite, but an OrFileFilter accepts when either filter
     * accepts.
     */
    public static IOFileFilter or(final IOFileFilter first, final IOFileFilter next) {
        return new OrFileFilter(first, next);
    }
}
