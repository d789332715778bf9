/*
 * Performs a long press on the TwoWayAbsListView child under motionPosition and sets the view's
 * touchMode from the outcome.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

public class LongPressRunnable
        extends PressedStateBase
        implements Runnable {

    public final TwoWayAbsListView view;

    public LongPressRunnable(final TwoWayAbsListView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void run() {
        final TwoWayAbsListView view = this.view;
        // The child index is the position minus firstPosition. When that row is not attached, the
        // child is null and nothing happens.
        final View child = view.getChildAt(view.motionPosition - view.firstPosition);

        if (child != null) {
            final int longPressPosition = this.view.motionPosition;
            final long longPressId =
                    this.view.adapter.getItemId(longPressPosition);

            boolean handled = false;

            // The long press only runs when isSameWindow holds and the data has not changed;
            // otherwise handled stays false.
            if (isSameWindow() && !this.view.dataChanged) {
                handled = TwoWayAbsListView.performLongPress(this.view, child, longPressPosition, longPressId);
            }

            // A handled press sets touchMode to -1 and clears the pressed state on both list and
            // child. An unhandled press sets touchMode to 2.
            if (handled) {
                this.view.touchMode = -1;
                this.view.setPressed(false);
                child.setPressed(false);
            } else {
                this.view.touchMode = 2;
            }
        }
    }
}
