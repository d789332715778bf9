/*
 * Mutable int count, starting at zero, paired with a fixed name.
 */
package unnamed;

public final class NamedCounter {
    public final String name;
    public int count = 0;

    public NamedCounter(String name) {
        this.name = name;
    }
}
