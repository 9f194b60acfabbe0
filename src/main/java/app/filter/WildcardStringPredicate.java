/*
 * Tests items against a fixed string: mode 0 uses WildcardFilter.c, mode 1 uses exact equality,
 * and every other mode calls IOCase.a with the item as an IOCase.
 */
package app.filter;

import java.util.function.Predicate;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.WildcardFilter;

public final class WildcardStringPredicate implements Predicate {
    public final int mode;
    public final String text;
    
    public WildcardStringPredicate(final String text, final int mode) {
        this.mode = mode;
        this.text = text;
    }
    
    @Override
    public final boolean test(final Object item) {
        switch (mode) {
            case 0:
                return WildcardFilter.c(text, (String) item);
            case 1:
                // Case-sensitive comparison: a null item gives false, while a null text throws
                // NullPointerException.
                return text.equals((String) item);
        }

        // Here the item is an IOCase, not a String.
        return IOCase.a(text, (IOCase) item);
    }
}
