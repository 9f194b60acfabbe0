/*
 * Provides a string predicate that checks each string against one name filter and a fixed text.
 * The mode picks which of the NameFileFilter, PrefixFileFilter, SuffixFileFilter or
 * WildcardFileFilter helpers runs. The filter field must be the subclass that matches the mode,
 * since it is cast on every call.
 */
package app.filter;

import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.NameFileFilter;
import org.apache.commons.io.filefilter.PrefixFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.WildcardFileFilter;

public final class NameFilterPredicate implements Predicate<String>{
    public final int mode;
    /**
     * Typed as AbstractFileFilter so that one field can hold any of the four filter kinds.
     */
    public final AbstractFileFilter filter;
    public final String text;

    public NameFilterPredicate(final AbstractFileFilter filter, final String text, final int mode) {
        this.mode = mode;
        this.filter = filter;
        this.text = text;
    }

    @Override
    public final boolean test(final String string) {
        // For example, mode 1 with a PrefixFileFilter calls PrefixFileFilter.a(filter, text,
        // string), and its boolean is the answer.
        switch (mode) {
            case 0:
                return NameFileFilter.a((NameFileFilter) filter, text, string);
            case 1:
                return PrefixFileFilter.a((PrefixFileFilter) filter, text, string);
            case 2:
                return SuffixFileFilter.a((SuffixFileFilter) filter, text, string);
        }

        // Mode 3 and every other value reach the wildcard helper, which needs a
        // WildcardFileFilter.
        return WildcardFileFilter.a((WildcardFileFilter) filter, text, string);
    }
}
