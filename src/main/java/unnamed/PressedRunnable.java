package unnamed;

import android.view.View;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

/**
 * Clears the pressed state of a child and of the list, then posts the click.
 *
 */
public class PressedRunnable implements Runnable
{
    public final TwoWayTouchListener host;
    public final View child;
    public final ClickPerformer performClick;

    public PressedRunnable(final TwoWayTouchListener host,
        final View child, final ClickPerformer performClick)
    {
        this.host = host;
        this.child = child;
        this.performClick = performClick;
    }

    @Override
    public void run()
    {
        child.setPressed(false);
        host.listView.setPressed(false);
        final TwoWayAbsListView listView = host.listView;
        // The click is posted only if the list data stayed unchanged since the press.
        if (!listView.dataChanged)
        {
            listView.post(performClick);
        }
        // Reset whether or not the click was posted.
        host.listView.touchMode = -1;
    }
}
