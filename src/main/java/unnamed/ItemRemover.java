package unnamed;

/**
 * Simple interface of generic action that does a remove of the item at position from a list.
 *
 */
public interface ItemRemover
{
    /**
     * Removes the item at the position from a list.
     *
     * @param position The position of the item in the list to be removed.
     *
     */
    void remove(int position);
}
