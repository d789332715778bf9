package unnamed;

import android.view.View;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

/**
 * Clears the pressed state of a child and of the list, then posts the pending action.
 *
 */
public class PressedRunnable implements Runnable
{
    public final TwoWayTouchListener outer;
    public final View children;
    public final ClickPerformer pendingCheckForLongPress;

    public PressedRunnable(final TwoWayTouchListener outer,
        final View children, final ClickPerformer pendingCheckForLongPress)
    {
        this.outer = outer;
        this.children = children;
        this.pendingCheckForLongPress = pendingCheckForLongPress;
    }

    @Override
    public void run()
    {
        children.setPressed(false);
        outer.listView.setPressed(false);
        final TwoWayAbsListView listView = outer.listView;
        // The long-press check is posted only if the list data stayed unchanged since the press.
        if (!listView.dataChanged)
        {
            listView.post(pendingCheckForLongPress);
        }
        // Reset whether or not the check was posted.
        outer.listView.touchMode = -1;
    }
}
