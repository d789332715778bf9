package unnamed;

/**
 * Callback for when one item in a list has moved to another position.
 *
 */
public interface PositionMoveListener
{

    /**
     * @param from Position The item's current position.
     * @param to   Position The item's target position.
     */
    void onMove(int from, int to);
}
