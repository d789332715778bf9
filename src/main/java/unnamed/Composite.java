/*
 * Joins ScrollListener, Savable and ItemRemover under one type and adds nothing.
 */
package unnamed;

public interface Composite extends ScrollListener, Savable, ItemRemover {
}
