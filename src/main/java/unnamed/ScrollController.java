package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

/**
 * Touch handling of a two-way list along one axis: the base keeps the fling, the scroll state
 * and the drawing cache; its subclass reads the gestures and moves the children.
 * Scroll states: 0 idle, 1 touch scroll, 2 fling.
 */
public abstract class ScrollController {
    public final TwoWayAbsListView listView;
    public FlingRunnable flingRunnable;
    /** Distance the finger travelled before the scroll started, taken off its first step. */
    public int motionCorrection;
    /** Scrolls the list to a position, made by createScroller on first use. */
    public ScrollChecker scrollCheckTask;
    public Runnable clearCacheTask;
    public int lastScrollState;

    public ScrollController(TwoWayAbsListView listView) {
        this.listView = listView;
    }

    public abstract boolean onInterceptTouchEvent(MotionEvent ev);

    public abstract boolean onTouchEvent(MotionEvent ev);

    /** Moves the children; true when at an edge and nothing moved. */
    public abstract boolean trackMotionScroll(int delta, int incrementalDelta);

    public abstract ScrollChecker createScroller();

    public abstract boolean selectNearestPosition();

    public abstract FlingRunnable createFlinger();

    /** Starts a touch scroll once the finger has moved past the touch slop; true if it did. */
    public boolean startScrollIfNeeded(int delta) {
        if (Math.abs(delta) <= listView.touchSlop) return false;
        createScrollingCache();
        listView.touchMode = 3;
        motionCorrection = delta;
        Handler handler = listView.getHandler();
        if (handler != null) handler.removeCallbacks(TwoWayAbsListView.getPendingCheckForLongPress(listView));
        listView.setPressed(false);
        View motionView = listView.getChildAt(listView.motionPosition - listView.firstPosition);
        if (motionView != null) motionView.setPressed(false);
        reportScrollStateChange(1);
        listView.requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /** Tells the list's scroll listener of a new scroll state, once per change. */
    public void reportScrollStateChange(int newState) {
        if (newState == lastScrollState) return;
        lastScrollState = newState;
        if (listView.onScrollListener != null) listView.onScrollListener.onScrollStateChanged(listView, newState);
    }

    public void createScrollingCache() {
        if (listView.scrollingCacheEnabled && !listView.cachingStarted) {
            TwoWayAbsListView.setChildrenDrawnWithCache(listView, true);
            TwoWayAbsListView.setChildrenDrawingCache(listView, true);
            listView.cachingStarted = true;
        }
    }

    public void clearScrollingCache() {
        if (clearCacheTask == null) clearCacheTask = new DrawingCacheClearTask(this);
        listView.post(clearCacheTask);
    }
}
