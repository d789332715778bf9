package unnamed;

import android.view.View;
import android.view.ViewConfiguration;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

/**
 * Runs a tap timeout after a down on an item: presses the item and, for a long-clickable list,
 * starts waiting for a long press.
 */
public class TapChecker implements Runnable {
    public final TwoWayAbsListView list;

    public TapChecker(TwoWayAbsListView list) {
        this.list = list;
    }

    @Override
    public void run() {
        if (list.touchMode != 0) return;
        list.touchMode = 1;
        View child = list.getChildAt(list.motionPosition - list.firstPosition);
        if (child == null || child.hasFocusable()) return;
        list.layoutMode = 0;
        if (list.dataChanged) {
            list.touchMode = 2;
            return;
        }
        list.layoutChildren();
        child.setPressed(true);
        list.positionSelector(child);
        list.setPressed(true);
        if (list.isLongClickable()) {
            LongPressRunnable longPress = TwoWayAbsListView.getPendingCheckForLongPress(list);
            longPress.rememberWindowAttachCount();
            list.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
        } else {
            list.touchMode = 2;
        }
    }
}
