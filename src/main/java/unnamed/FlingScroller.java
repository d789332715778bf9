package unnamed;

/**
 * Flings the list along y: each frame moves it by the scroller's step until the scroller stops or
 * the list reaches an edge, then reports the idle state.
 */
public class FlingScroller extends FlingRunnable {
    public final TwoWayTouchListener host;
    public int lastFlingY;

    public FlingScroller(TwoWayTouchListener host) {
        super(host);
        this.host = host;
    }

    @Override
    public void start(int initialVelocity) {
        int initialY = initialVelocity < 0 ? Integer.MAX_VALUE : 0;
        lastFlingY = initialY;
        scroller.fling(0, initialY, 0, initialVelocity, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
        host.listView.touchMode = 4;
        host.listView.postOnAnimation(this);
    }

    @Override
    public void run() {
        if (host.listView.touchMode != 4) return;
        if (host.listView.itemCount == 0 || host.listView.getChildCount() == 0 || !scroller.computeScrollOffset()) {
            onFlingEnd();
            return;
        }
        onFlingStep(0, scroller.getCurrY());
    }

    /** Re-checks the finger's velocity every 40 ms through FlingVelocityCheck, held as the pending action. */
    @Override
    public void endFling() {
        if (pendingAction == null) pendingAction = new FlingVelocityCheck(this);
        host.listView.postDelayed(pendingAction, 40);
    }

    /** Moves the list to the scroller's y; the velocity arguments carry the x and y reached. */
    @Override
    public void onFlingStep(int velocityX, int velocityY) {
        int delta = lastFlingY - velocityY;
        lastFlingY = velocityY;
        if (host.trackMotionScroll(delta, delta)) {
            onFlingEnd();
        } else {
            host.listView.invalidate();
            host.listView.postOnAnimation(this);
        }
    }

    @Override
    public void onFlingEnd() {
        stop();
    }
}
