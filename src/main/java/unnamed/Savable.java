package unnamed;

/**
 * Marks a part of a Composite whose state outlives its view.
 */
public interface Savable {
}
