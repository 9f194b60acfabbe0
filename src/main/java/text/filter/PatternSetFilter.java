/*
 * Bundles a pattern, a set of names and a boolean flag; the class only stores them and does no
 * matching.
 */
package text.filter;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class PatternSetFilter {
    public final Pattern pattern;
    public final Set names;
    public final boolean overall;

    public PatternSetFilter(Pattern pattern, HashSet hashSet, boolean z) {
        this.pattern = pattern;
        this.names = hashSet;
        this.overall = z;
    }
}
