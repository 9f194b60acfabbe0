/*
 * Wraps a list iterator so that removing through it also removes the same element from a companion
 * set, keeping both collections in step. next and previous record the element they hand out in
 * lastReturned, and remove uses that record to delete from the set and then from the list. Moving
 * either way is passed straight to the wrapped ListIterator.
 */
package app.collection;

import java.util.Collection;
import java.util.ListIterator;
import java.util.Set;

import org.apache.commons.collections4.OrderedIterator;
import org.apache.commons.collections4.iterators.AbstractIteratorDecorator;

public final class SetSyncingIterator extends AbstractIteratorDecorator implements OrderedIterator {
    public final Collection set;
    /**
     * Holds the element from the latest next or previous call; it stays null until the first move
     * and after each remove.
     */
    public Object lastReturned;

    public SetSyncingIterator(ListIterator iterator, Set set) {
        super(iterator);
        this.set = set;
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) getIterator()).hasPrevious();
    }

    @Override
    public final Object next() {
        Object result = getIterator().next();
        lastReturned = result;
        return result;
    }

    @Override
    public final Object previous() {
        Object result = ((ListIterator) getIterator()).previous();
        lastReturned = result;
        return result;
    }

    @Override
    public final void remove() {
        // The set is updated first, using the element recorded by the last move, before the list
        // drops that same element.
        set.remove(lastReturned);
        getIterator().remove();
        // Cleared so that a second remove with no move in between passes null to the set instead
        // of the element just removed.
        lastReturned = null;
    }
}
