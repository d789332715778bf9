package unnamed;

/**
 * A circular array deque whose capacity stays a power of two, and which keeps one iterator in a
 * per-thread slot for reuse (ElementIterator.reset puts it back).
 */
public class PooledArrayDeque {
    public Object[] elements = new Object[16];
    public int head;
    public int tail;
    public final ThreadLocal<ElementIterator> cachedIterator = new ThreadLocal<>();

    public static int getHead(PooledArrayDeque deque) {
        return deque.head;
    }

    public static int getTail(PooledArrayDeque deque) {
        return deque.tail;
    }

    public static Object[] getElements(PooledArrayDeque deque) {
        return deque.elements;
    }

    public static ThreadLocal<ElementIterator> getCachedIterator(PooledArrayDeque deque) {
        return deque.cachedIterator;
    }

    /** Adds at the tail, doubling the array when it fills. */
    public void addLast(Object element) {
        if (element == null) throw new NullPointerException();
        elements[tail] = element;
        tail = (tail + 1) & (elements.length - 1);
        if (tail == head) {
            Object[] grown = new Object[elements.length * 2];
            int right = elements.length - head;
            System.arraycopy(elements, head, grown, 0, right);
            System.arraycopy(elements, 0, grown, right, head);
            head = 0;
            tail = elements.length;
            elements = grown;
        }
    }

    /**
     * Removes the element at index i by moving the ones after it back one slot; returns true, as
     * elements behind i moved back.
     */
    public static boolean delete(PooledArrayDeque deque, int i) {
        int mask = deque.elements.length - 1;
        for (int j = i; ((j + 1) & mask) != deque.tail; j = (j + 1) & mask) {
            deque.elements[j] = deque.elements[(j + 1) & mask];
        }
        deque.tail = (deque.tail - 1) & mask;
        deque.elements[deque.tail] = null;
        return true;
    }
}
