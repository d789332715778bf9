/*
 * A check that reposts itself during a TwoWayAbsListView fling. Each run measures the vertical
 * velocity, and while it is fast enough and moving in the scroller's direction, it posts itself
 * again after 40 ms. Otherwise it stops the scroller, sets touch mode 3 and reports scroll state
 * 1. Without a velocity tracker it returns without reposting, which ends the loop.
 */
package unnamed;

import android.view.VelocityTracker;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

/**
 * Keeps re-checking the velocity until the movement stops.
 *
 */
public class FlingVelocityCheck implements Runnable
{

    public final FlingScroller flingState;

    public FlingVelocityCheck(final FlingScroller flingState)
    {
        this.flingState = flingState;
    }

    @Override
    public void run()
    {
        final VelocityTracker vt = TwoWayAbsListView.getVelocityTracker(flingState.host.listView);
        if (vt == null) {
            return;
        }

        // Unit 1000 gives pixels per second, capped at the list's maximum velocity.
        vt.computeCurrentVelocity(1000, TwoWayAbsListView.getMaximumVelocity(flingState.host.listView));
        // The sign is flipped from the tracker's Y velocity before the direction test.
        final float velocity = -vt.getYVelocity();

        if ( (Math.abs(velocity) >= TwoWayAbsListView.getMinimumVelocity(flingState.host.listView))
            && flingState.isMovingInDirection(0.0F, velocity))
        {
            // still moving
            flingState.host.listView.postDelayed(this, 40);
        }
        else
        {
            // no more movement
            flingState.stop();
            final TwoWayTouchListener host = flingState.host;
            host.listView.touchMode = 3;
            host.reportScrollStateChange(1);
        }
    }
}
