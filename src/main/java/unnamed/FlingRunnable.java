/*
 * Base of the fling animation for a ScrollController's list: subclasses start a Scroller from a
 * velocity and step it in run. stop resets the list's touch mode, reports scroll state 0, clears
 * the scrolling cache, removes this and any pending or scroll-check callbacks, and aborts the
 * Scroller.
 */
package unnamed;

import android.widget.Scroller;

public abstract class FlingRunnable implements Runnable {
    public final ScrollController owner;
    public final Scroller scroller;
    public Runnable pendingAction;

    public FlingRunnable(ScrollController scrollController) {
        this.owner = scrollController;
        scroller = new Scroller(owner.listView.getContext());
    }

    public abstract void start(int initialVelocity);

    /**
     * A down on the flinging list: the touch scroll takes over, and the fling ends once the finger
     * no longer moves with it.
     */
    public abstract void endFling();

    /**
     * True only while the Scroller runs and each velocity sign matches the sign of its total
     * travel on that axis; zero travel on an axis matches only zero velocity.
     */
    public boolean isMovingInDirection(float velocityX, float velocityY) {
        int dx = scroller.getFinalX() - scroller.getStartX();
        int dy = scroller.getFinalY() - scroller.getStartY();
        return !scroller.isFinished()
                && Math.signum(velocityX) == Math.signum(dx)
                && Math.signum(velocityY) == Math.signum(dy);
    }

    @Override
    public abstract void run();

    public void stop() {
        owner.listView.touchMode = -1;
        owner.reportScrollStateChange(0);
        owner.clearScrollingCache();
        owner.listView.removeCallbacks(this);
        if (pendingAction != null) {
            owner.listView.removeCallbacks(pendingAction);
        }
        if (owner.scrollCheckTask != null) {
            owner.listView.removeCallbacks(owner.scrollCheckTask);
        }
        scroller.abortAnimation();
    }

    public abstract void onFlingStep(int velocityX, int velocityY);

    public abstract void onFlingEnd();
}
