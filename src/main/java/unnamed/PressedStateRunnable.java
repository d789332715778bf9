package unnamed;

import android.view.View;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

@SuppressWarnings("synthetic-access")
public class PressedStateRunnable extends PressedStateBase implements Runnable {

    public final TwoWayAbsListView listView;

    public PressedStateRunnable(TwoWayAbsListView listView) {
        super(listView, null);

        this.listView = listView;
    }

    @Override
    public void run() {
        // Does nothing unless the list is still pressed and B is non-negative.
        if (listView.isPressed()) {
            if (listView.B >= 0) {
                // The visible child index is B minus l.
                final View child = listView.getChildAt(listView.B - listView.l);
                if (!listView.y) {
                    boolean handled = false;
                    // The handler runs only if isStillValid passes. Pressed state is cleared only
                    // when the handler reports handled.
                    if (isStillValid()) {
                        handled = TwoWayAbsListView.a(listView, child, listView.B, listView.C);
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

    /**
     * The tag is ignored; this delegates to the one-argument constructor.
     */
    public PressedStateRunnable(TwoWayAbsListView listView, PressedStateTag tag) {
        this(listView);
    }

}
