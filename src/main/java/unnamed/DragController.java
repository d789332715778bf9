/*
 * Drives the removal animation of a dragged list row. onStartDrag reads the source and destination
 * positions from the list, sets drag state 1, and either adjusts a horizontal slide velocity or
 * calls prepareRemove. Each onSlide call moves the item sideways by elapsed time and returns early
 * while it is still within one list width. After that it shrinks the source and destination rows
 * toward their measured heights as slideFraction nears 1. onStopDrag hands the end of the removal
 * to finishRemove.
 */
package unnamed;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import ru.com.fendania.zulumobile.ui.dslv.DragSortListView;

/**
 * Animates the removal of the dragged item: slides it sideways when that is
 * enabled, then collapses the source and destination rows.
 */
public class DragController extends DragSlideBase
{
    /**
     * Horizontal position of the dragged item in pixels, copied into the drag point's x on every
     * slide frame.
     */
    public float slideOffset;
    /**
     * Extra height of the source row above its measured height, taken on the first collapse frame
     * and scaled toward zero.
     */
    public float srcCollapse;
    public float destCollapse;

    /**
     * Adapter positions; the matching child index is the position minus the first visible
     * position.
     */
    public int srcPosition;
    public int destPosition;

    public final DragSortListView listView;

    /**
     * A value of -1 means the row is not yet measured for the current drag, and onStartDrag resets
     * both to -1.
     */
    public int srcHeight;
    public int destHeight;

    public DragController(final DragSortListView listView, final float flags, final int mode)
    {
        super(listView, flags, mode);
        srcHeight = -1;
        destHeight = -1;
        this.listView = listView;
    }

    @Override
    public void onSlide(final float progress, final float slideFraction)
    {
        final float shrinkFraction = 1.0F - slideFraction;
        final int firstPos = listView.getFirstVisiblePosition();
        final View srcItem = listView.getChildAt(srcPosition - firstPos);

        // Slide item sideways
        if (DragSortListView.isSlideRemoving(listView))
        {
            // Seconds since the previous frame. A zero gap returns at once, so no frame is spent
            // without movement.
            final float dt = (float)(SystemClock.uptimeMillis() - lastFrameTime) / 1000.0F;
            if (dt == 0.0F) {
                return;
            }

            final float dx = DragSortListView.getSlideVelocity(listView) * dt;
            final int width = listView.getWidth();
            final DragSortListView target = listView;
            // Speeds the slide up by one list width per second each second, in its current
            // direction. For example, width 1000 and dt 0.016 add 16 to a positive velocity.
            DragSortListView.setSlideVelocity(target, DragSortListView.getSlideVelocity(target) + (DragSortListView.getSlideVelocity(listView) > 0.0F ? 1 : -1) * dt * (float)width);
            slideOffset += dx;
            DragSortListView.getDragPoint(listView).x = (int)slideOffset;

            // While the offset stays strictly between -width and width the slide goes on and
            // collapsing waits. Once it is past either edge, the rows collapse.
            if ((slideOffset < (float)width) && (slideOffset > (float)(-width)))
            {
                lastFrameTime = SystemClock.uptimeMillis();
                DragSortListView.refreshLayout(listView, true);
                return;
            }
        }

        // Collapse source position
        if (srcItem != null)
        {
            if (srcHeight == -1)
            {
                srcHeight = DragSortListView.measureChildHeight(listView, srcPosition, srcItem, false);
                srcCollapse = (float)(srcItem.getHeight() - srcHeight);
            }

            // For example, srcCollapse 100 and shrinkFraction 0.25 give 25, so the row is
            // srcHeight + 25. The floor of 1 keeps it at least srcHeight + 1 pixels tall.
            int height = Math.max((int)(srcCollapse * shrinkFraction), 1);
            final ViewGroup.LayoutParams params = srcItem.getLayoutParams();
            params.height = (height + srcHeight);
            srcItem.setLayoutParams(params);
        }

        // Collapse destination position
        if (destPosition != srcPosition)
        {
            // The destination row collapses the same way, but only when it differs from the
            // source, so one row is never shrunk twice.
            final View destItem = listView.getChildAt(destPosition - firstPos);
            if (destItem != null)
            {
                if (destHeight == -1)
                {
                    destHeight = DragSortListView.measureChildHeight(listView, destPosition, destItem, false);
                    destCollapse = (float)(destItem.getHeight() - destHeight);
                }

                int height = Math.max((int)(destCollapse * shrinkFraction), 1);
                final ViewGroup.LayoutParams params = destItem.getLayoutParams();
                params.height = (height + destHeight);
                destItem.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onStartDrag()
    {
        srcHeight = -1;
        destHeight = -1;
        srcPosition = DragSortListView.getSourcePosition(listView);
        destPosition = DragSortListView.getDestinationPosition(listView);
        DragSortListView.setDragState(listView, 1);
        final Point point = DragSortListView.getDragPoint(listView);
        slideOffset = (float)point.x;
        if (DragSortListView.isSlideRemoving(listView))
        {
            // The starting speed is two widths per second. It goes left when the offset is
            // negative, and right otherwise, including offset 0.
            float slideDistance = 2.0F * (float)listView.getWidth();
            if (DragSortListView.getSlideVelocity(listView) == 0.0F)
            {
                DragSortListView.setSlideVelocity(listView, slideDistance * (float)(slideOffset < 0.0F ? -1 : 1));
                return;
            }

            // An existing velocity is raised to at least four widths per second in its own
            // direction. For example, width 500 and velocity -300 become -2000.
            slideDistance *= 2.0F;
            if ((DragSortListView.getSlideVelocity(listView) < 0.0F) && (DragSortListView.getSlideVelocity(listView) > -slideDistance))
            {
                DragSortListView.setSlideVelocity(listView, -slideDistance);
                return;
            }
            if ((DragSortListView.getSlideVelocity(listView) > 0.0F) && (DragSortListView.getSlideVelocity(listView) < slideDistance)) {
                DragSortListView.setSlideVelocity(listView, slideDistance);
            }
        }
        else
        {
            // Without a sideways slide, only the collapse runs, after prepareRemove.
            DragSortListView.prepareRemove(listView);
        }
    }

    @Override
    public void onStopDrag()
    {
        DragSortListView.finishRemove(listView);
    }
}
