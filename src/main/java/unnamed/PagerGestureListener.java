/*
 * Gesture listener holding a SmartViewPager. onScroll reports a scroll step as handled only when
 * its horizontal distance strictly exceeds the vertical one, so equal distances and vertical drags
 * return false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ru.com.fendania.zulumobile.ui.widget.SmartViewPager;

public class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final SmartViewPager pager;

    public PagerGestureListener(SmartViewPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Reports the scroll only when it is mostly horizontal
        return Math.abs(distanceX) > Math.abs(distanceY);
    }
}
