/*
 * Fixed-capacity pair of parallel int arrays filled in order: add writes index size in both and
 * throws IllegalStateException when full, while clear only resets size and leaves old values in
 * place.
 */
package unnamed;

public class IntPairBuffer {

    public final int[] values1;
    public final int[] values2;
    public final int capacity;
    public int size = 0;

    public IntPairBuffer(int capacity) {
        this.capacity = capacity;
        values1 = new int[capacity];
        values2 = new int[capacity];
    }

    public void add(int value1, int value2) {
        if (capacity == size) {
            throw new IllegalStateException("Arrays are full");
        }
        values1[size] = value1;
        values2[size] = value2;
        size += 1;
    }

    public int getSize() {
        return size;
    }

    public void clear() {
        size = 0;
    }
}
