package unnamed;

import android.view.View;
import android.widget.ListAdapter;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

/**
 * Performs the click on the item the finger lifted from, if the data and window are unchanged.
 */
public class ClickPerformer extends PressedStateBase implements Runnable {
    public View child;
    public int clickMotionPosition;

    public ClickPerformer(TwoWayAbsListView list) {
        super(list);
    }

    @Override
    public void run() {
        if (list.dataChanged) return;
        ListAdapter adapter = list.adapter;
        int position = clickMotionPosition;
        if (adapter != null && list.itemCount > 0 && position >= 0 && position < adapter.getCount()
                && isSameWindow()) {
            list.performItemClick(child, position, adapter.getItemId(position));
        }
    }
}
