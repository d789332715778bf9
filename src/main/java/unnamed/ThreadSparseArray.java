/*
 * SparseArray that is also Iterable and reuses one iterator per thread. iterator takes the
 * thread's cached SparseArrayIterator, resets it and empties the cache slot, or builds a new
 * iterator when the slot is empty. toString lists entries in SparseArray key order.
 */
package unnamed;

import android.util.SparseArray;

public class ThreadSparseArray extends SparseArray implements Iterable {

    public final ThreadLocal<SparseArrayIterator> iteratorCache = new ThreadLocal<SparseArrayIterator>();

    public static ThreadLocal getIteratorCache(ThreadSparseArray array) {
        return array.iteratorCache;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        for (int i = 0, size = size(); i < size; i++) {
            if (buf.length() == 0)
                buf.append("[");
            else
                buf.append(", ");
            int key = keyAt(i);
            Object obj = valueAt(i);
            // Example: keys 3 and 7 holding a and b print as [{3=a}, {7=b}]; an empty array prints
            // [].
            buf.append("{").append(key).append("=").append(obj).append("}");
        }
        if (buf.length() == 0)
            buf.append("[");
        buf.append("]");
        return buf.toString();
    }

    @Override
    public ResettableIterator iterator() {
        // Taking the cached iterator clears the slot. A second call on the same thread before the
        // slot is refilled therefore gets a fresh iterator instead of the one in use.
        SparseArrayIterator iterator = iteratorCache.get();
        if (iterator == null) {
            return new SparseArrayIterator(this);
        }
        // The reused iterator gets the current size and position -1, so it never keeps the size of
        // an earlier pass.
        SparseArrayIterator.setSize(iterator, size());
        SparseArrayIterator.setPosition(iterator, -1);
        iteratorCache.set(null);
        return iterator;
    }
}
