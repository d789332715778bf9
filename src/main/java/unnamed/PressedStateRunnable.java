package unnamed;

import android.view.View;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

@SuppressWarnings("synthetic-access")
public class PressedStateRunnable extends PressedStateBase implements Runnable {

    public final TwoWayAbsListView listView;

    public PressedStateRunnable(TwoWayAbsListView listView) {
        super(listView);

        this.listView = listView;
    }

    @Override
    public void run() {
        // Does nothing unless the list is still pressed and an item is selected.
        if (listView.isPressed()) {
            if (listView.selectedPosition >= 0) {
                // The visible child index is the selected position minus the first visible one.
                final View child = listView.getChildAt(listView.selectedPosition - listView.firstPosition);
                if (!listView.dataChanged) {
                    boolean handled = false;
                    // The handler runs only if isSameWindow passes. Pressed state is cleared only
                    // when the handler reports handled.
                    if (isSameWindow()) {
                        handled = TwoWayAbsListView.performLongPress(listView, child, listView.selectedPosition, listView.selectedRowId);
                    }
                    if (handled) {
                        listView.setPressed(false);
                        child.setPressed(false);
                    }
                } else {
                    // When y is set, pressed state is cleared without calling the handler.
                    listView.setPressed(false);
                    if (child != null) {
                        child.setPressed(false);
                    }
                }

            }
        }
    }

}
