/*
 * Plain holder for a key set and two hash maps, all read and written directly by callers.
 */
package app.lookup;

import java.util.HashMap;
import java.util.HashSet;

public final class LookupTables {
    public HashSet keys;
    public HashMap reverseIndex;
    public HashMap index;
}
