/*
 * Tests items against one fixed target that the mode interprets: acceptance by a file filter, a
 * wildcard check on a Path, a BOMInputStream check against a ByteOrderMark, or equality with an
 * observer or listener.
 */
package app.filter;

import java.io.File;
import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.WildcardFilter;
import org.apache.commons.io.input.BOMInputStream;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class ObjectMatchPredicate implements Predicate<Object>{
    public final int mode;
    public final Object target;
    
    public ObjectMatchPredicate(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final boolean test(final Object item) {
        switch (mode) {
            case 0:
                // Mode 0 calls accept(File) directly, so the filter's File overload decides.
                return ((IOFileFilter) target).accept((File) item);
            case 1:
                // In mode 1 the roles are reversed: the target is the Path and each item is a
                // String.
                return WildcardFilter.a((Path) target, (String) item);
            case 2:
                return BOMInputStream.a((BOMInputStream) target, (ByteOrderMark) item);
            case 3:
                // Modes 3 and up use equals; only the target is cast, so the item may be an object
                // of any type.
                return ((FileAlterationObserver) target).equals(item);
        }
        
        // Reached for mode 4 and every other unmatched value.
        return ((FileAlterationListener) target).equals(item);
    }
}
