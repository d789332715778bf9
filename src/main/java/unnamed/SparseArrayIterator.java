package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a ThreadSparseArray's values in key order. reset hands it back to the array's per-thread
 * cache, from which the array's next iterator call takes it, rewound.
 */
public class SparseArrayIterator implements ResettableIterator {
    public final ThreadSparseArray array;
    public int size;
    public int position = -1;

    public SparseArrayIterator(ThreadSparseArray array) {
        this.array = array;
        size = array.size();
    }

    public static int setSize(SparseArrayIterator iterator, int size) {
        iterator.size = size;
        return size;
    }

    public static int setPosition(SparseArrayIterator iterator, int position) {
        iterator.position = position;
        return position;
    }

    @Override
    public boolean hasNext() {
        return position + 1 < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return array.valueAt(++position);
    }

    @Override
    public void reset() {
        ThreadSparseArray.getIteratorCache(array).set(this);
    }

    @Override
    public Iterator iterator() {
        return this;
    }
}
