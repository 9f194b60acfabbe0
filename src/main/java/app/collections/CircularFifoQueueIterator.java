/*
 * Walks a CircularFifoQueue's backing array from the start index to the end index, wrapping with
 * the queue's increment and decrement, and can remove the last returned element in place. In a
 * full queue start equals end, so the snapshot of the full flag is what lets hasNext report the
 * first element; next clears that flag after one step. remove closes the gap by shifting later
 * elements back one slot, then steps end and nextIndex back so that iteration continues with the
 * element that followed.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.commons.collections4.queue.CircularFifoQueue;

public final class CircularFifoQueueIterator implements Iterator {
    public final CircularFifoQueue queue;
    /**
     * Array slot that the next call to next will return.
     */
    public int nextIndex;
    /**
     * Slot of the element last returned by next. It is -1 before the first call and after a
     * remove, and remove throws IllegalStateException in that state.
     */
    public int lastIndex;
    public boolean queueFull;

    public CircularFifoQueueIterator(CircularFifoQueue circularFifoQueue) {
        this.queue = circularFifoQueue;
        this.nextIndex = circularFifoQueue.start;
        this.lastIndex = -1;
        this.queueFull = circularFifoQueue.full;
    }

    @Override
    public final boolean hasNext() {
        return this.queueFull || this.nextIndex != this.queue.end;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.queueFull = false;
        int i = this.nextIndex;
        this.lastIndex = i;
        this.nextIndex = this.queue.increment(i);
        return this.queue.elements[this.lastIndex];
    }

    @Override
    public final void remove() {
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        CircularFifoQueue circularFifoQueue = this.queue;
        // Removing the head uses the queue's own remove, which advances start. nextIndex already
        // points at the following element, so nothing else needs adjusting.
        if (i == circularFifoQueue.start) {
            circularFifoQueue.remove();
            this.lastIndex = -1;
            return;
        }
        // First slot after the removed one; every slot from here up to end moves back by one.
        int increment = this.lastIndex + 1;
        // Uses a single arraycopy when the removed slot lies after start and the following slots
        // do not wrap. For example, with start 0, lastIndex 2 and end 5, slots 3 and 4 are copied
        // into slots 2 and 3.
        if (circularFifoQueue.start < this.lastIndex && increment < circularFifoQueue.end) {
            Object[] objArr = circularFifoQueue.elements;
            System.arraycopy(objArr, increment, objArr, this.lastIndex, circularFifoQueue.end - increment);
        } else {
            // Shift the following elements one slot back, wrapping around the end of the array
            while (increment != circularFifoQueue.end) {
                // At the array length the shift wraps: slot 0 moves into the last slot, and
                // shifting continues from slot 0.
                if (increment >= circularFifoQueue.maxElements) {
                    circularFifoQueue.elements[increment - 1] = circularFifoQueue.elements[0];
                    increment = 0;
                } else {
                    circularFifoQueue.elements[circularFifoQueue.decrement(increment)] = circularFifoQueue.elements[increment];
                    increment = circularFifoQueue.increment(increment);
                }
            }
        }
        this.lastIndex = -1;
        // The queue now holds one fewer element: end steps back, the vacated slot is nulled, and
        // the queue can no longer be full.
        int decrement = circularFifoQueue.decrement(circularFifoQueue.end);
        circularFifoQueue.end = decrement;
        circularFifoQueue.elements[decrement] = null;
        circularFifoQueue.full = false;
        // Steps nextIndex back so that the element shifted into the removed slot is the one
        // returned next.
        this.nextIndex = circularFifoQueue.decrement(this.nextIndex);
    }
}
