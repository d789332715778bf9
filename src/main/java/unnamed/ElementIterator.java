/*
 * Walks a PooledArrayDeque's circular element array from its head to the tail captured at
 * construction, wrapping the index with a bit mask. next reports a change to the deque when the
 * current tail differs from the captured end or when it reads a null slot. remove deletes the last
 * returned slot through the deque and moves the cursor and end to match. reset passes this
 * iterator to set on the deque's cached-iterator holder. Each static setter writes one field and
 * returns the value written.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

@SuppressWarnings("synthetic-access")
public class ElementIterator implements ResettableIterator {

    public final PooledArrayDeque deque;
    public int cursor;
    public int end;
    public int lastReturned;

    public static int setCursor(ElementIterator iterator, int cursor) {
        iterator.cursor = cursor;
        return cursor;
    }

    public static int setEnd(ElementIterator iterator, int end) {
        iterator.end = end;
        return end;
    }

    public static int setLastReturned(ElementIterator iterator, int lastReturned) {
        iterator.lastReturned = lastReturned;
        return lastReturned;
    }

    public ElementIterator(PooledArrayDeque deque) {
        this.deque = deque;
        cursor = PooledArrayDeque.getHead(deque);
        end = PooledArrayDeque.getTail(deque);
        lastReturned = -1;
    }

    @Override
    public boolean hasNext() {
        return cursor != end;
    }

    @Override
    public Object next() {
        if (cursor == end) {
            throw new NoSuchElementException();
        }
        Object result = PooledArrayDeque.getElements(deque)[cursor];
        // Check for concurrent modification
        if (PooledArrayDeque.getTail(deque) != end || result == null) {
            throw new ConcurrentModificationException();
        }
        lastReturned = cursor;
        // The mask wraps only when the array length is a power of two: with length 8, cursor 7
        // gives 8 & 7 = 0.
        cursor = (cursor + 1) & (PooledArrayDeque.getElements(deque).length - 1);
        return result;
    }

    @Override
    public void remove() {
        // lastReturned is -1 before the first next and after each remove, so remove without a
        // fresh next throws.
        if (lastReturned < 0) {
            throw new IllegalStateException();
        }
        if (PooledArrayDeque.delete(deque, lastReturned)) {
            // When delete reports true, the cursor steps back one slot (0 wraps to length-1) and
            // end is reread from the new tail.
            cursor = (cursor - 1) & (PooledArrayDeque.getElements(deque).length - 1);
            end = PooledArrayDeque.getTail(deque);
        }
        lastReturned = -1;
    }

    @Override
    public void reset() {
        PooledArrayDeque.getCachedIterator(deque).set(this);
    }


    @Override
    public Iterator iterator() {
        return this;
    }
}
