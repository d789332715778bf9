package unnamed;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

/**
 * Vertical ScrollChecker: moves the list a fixed step a frame toward the target position.
 */
public class ListAutoScroller extends ScrollChecker {
    public static final int STEP = 40;
    public int target = -1;

    public ListAutoScroller(TwoWayTouchListener host) {
        super(host);
    }

    @Override
    public void start(int position) {
        target = position;
        host.listView.post(this);
    }

    @Override
    public void run() {
        TwoWayAbsListView list = host.listView;
        int first = list.firstPosition, last = first + list.getChildCount() - 1;
        if (target < 0 || (target >= first && target < last) || list.getChildCount() == 0) return;
        int step = target < first ? STEP : -STEP;
        // trackMotionScroll is true at an edge, where the list cannot move further.
        if (!host.trackMotionScroll(step, step)) list.postOnAnimation(this);
    }
}
