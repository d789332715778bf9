/*
 * Callback receiving a scroll's horizontal and vertical deltas.
 */
package unnamed;

public interface ScrollListener {

    void onScrolled(int dx, int dy);
}
