/*
 * Provides a function with no fields that passes each Path to RegexFileFilter.a and returns that
 * helper's result unchanged.
 */
package app.filter;

import java.io.Serializable;
import java.nio.file.Path;
import java.util.function.Function;

import org.apache.commons.io.filefilter.RegexFileFilter;

public final class RegexPathFunction implements Function, Serializable {
    
    @Override
    public final Object apply(final Object target) {
        return RegexFileFilter.a((Path) target);
    }
}
