/*
 * Exposes an Iterator through the Enumeration interface by forwarding both calls to it.
 */
package util.enumeration;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;

public final class IteratorEnumeration implements Enumeration {
    public final int kind;
    public Iterator iterator;

    /**
     * Sets kind 0 and leaves iterator null; the field is public and not final.
     */
    public IteratorEnumeration() {
        this.kind = 0;
    }

    public IteratorEnumeration(Iterator iterator) {
        this.kind = 1;
        this.iterator = iterator;
    }

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        switch (this.kind) {
            case 0:
                // Kind 0 casts each element to ZipEntry and throws ClassCastException for a
                // non-null element of another type; kind 1 returns elements unchanged.
                return (ZipEntry) this.iterator.next();
            default:
                return this.iterator.next();
        }
    }
}
