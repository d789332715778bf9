package unnamed;

/**
 * Anything that can tell how many items it holds.
 */
public interface Countable {
    int size();
}
