package unnamed;

/**
 * Scrolls a two-way list by itself, frame by frame, until a position is in view.
 */
public abstract class ScrollChecker implements Runnable {
    public final ScrollController host;

    public ScrollChecker(ScrollController host) {
        this.host = host;
    }

    /** Starts scrolling until position is visible. */
    public abstract void start(int position);
}
