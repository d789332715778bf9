/*
 * Turns touch events on a vertical list into taps, clicks, drags and flings, and moves the list's
 * children while dragging. onInterceptTouchEvent decides whether the list takes a gesture from its
 * children. onTouchEvent then drives the touch mode through down, move, up and cancel, and reads
 * the velocity tracker when the finger lifts. State is shared with the list through its public
 * fields (touchMode, motionX, motionY, motionPosition, firstPosition) and through this class's
 * lastMoveY and firstChildTop. trackMotionScroll shifts rows, detaches and scraps the rows that
 * leave, and asks the list to fill the gap. selectNearestPosition turns a finished touch into a
 * keyboard-style selection.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

/**
 * Vertical touch handling of a list.
 * Touch modes used here: -1 rest, 0 down, 1 tap, 2 waiting, 3 scroll, 4 fling.
 * Scroll states: 0 idle, 2 fling.
 */
public class TwoWayTouchListener extends ScrollController {
    /**
     * Y value of the previous motion event (if any)
     */
    public int lastMoveY;

    /**
     * Top of the view under the pointer when the motion started.
     */
    public int firstChildTop;

    /**
     * Top of that view after the last scroll step.
     */
    public int motionViewNewTop;

    /**
     * The list whose public fields and static accessors this listener reads and writes; the same
     * instance is passed to the superclass.
     */
    public final TwoWayAbsListView listView;

    public TwoWayTouchListener(TwoWayAbsListView listView) {
        super(listView);
        this.listView = listView;
    }

    /**
     * Returns true, taking the gesture from the children, in two cases: a down that arrives while
     * the list is flinging, or a move in mode 0 once startScrollIfNeeded accepts the distance from
     * the down point. Every other event returns false.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // The mode is read before this down may set it to 0, so the fling check further
                // down still sees the mode the list had before the touch.
                int touchMode = listView.touchMode;
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // When y lies on no row, findMotionRow gives a negative value; the motion fields
                // then keep the values of the previous gesture.
                int motionPosition = listView.findMotionRow(y);
                if (touchMode != 4 && motionPosition >= 0) {
                    // User clicked on an actual view (and was not stopping a
                    // fling). It might be a click or a scroll. Assume it is a
                    // click until proven otherwise.
                    firstChildTop = listView.getChildAt(motionPosition - listView.firstPosition).getTop();
                    listView.motionX = x;
                    listView.motionY = y;
                    listView.motionPosition = motionPosition;
                    listView.touchMode = 0;
                    clearScrollingCache();
                }
                // Integer.MIN_VALUE means no move has been handled yet. The first scroll step in
                // onTouchEvent therefore measures from the down point instead of from a previous
                // y.
                lastMoveY = Integer.MIN_VALUE;
                // The down is added to the tracker so the velocity measured at release covers the
                // whole gesture.
                TwoWayAbsListView.ensureVelocityTracker(listView);
                TwoWayAbsListView.getVelocityTracker(listView).addMovement(ev);
                if (touchMode == 4) {
                    // Touching a flinging list takes over the gesture
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int touchMode = listView.touchMode;
                if (touchMode == 0) {
                    int y = (int) ev.getY();
                    // Distance from the down point. For example, a down at y 100 and a move to 130
                    // give 30.
                    if (startScrollIfNeeded(y - listView.motionY)) {
                        return true;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // An up resets the list to rest and reports the idle state even if no scroll took
                // place; cancel is not handled here.
                listView.touchMode = -1;
                reportScrollStateChange(0);
                break;
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!listView.isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return listView.isClickable() || listView.isLongClickable();
        }

        // A disabled list returns before any tracking. An enabled one consumes every event that
        // gets past the off-item check below.
        final int action = ev.getAction();

        // Checked before any state change, so downs and moves off every item leave touch mode,
        // tracker and callbacks untouched; ups and cancels end the gesture wherever they are.
        if (listView.pointToPosition((int) ev.getX(), (int) ev.getY()) < 0
                && (action & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_UP
                && (action & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_CANCEL) {
            return false;
        }

        // Created here when the intercept path has not made one yet, or when an earlier up or
        // cancel recycled and cleared it.
        if (TwoWayAbsListView.getVelocityTracker(listView) == null) {
            TwoWayAbsListView.setVelocityTracker(listView, VelocityTracker.obtain());
        }

        // Every event past this point, the up included, is added before the velocity is computed
        // at release.
        TwoWayAbsListView.getVelocityTracker(listView).addMovement(ev);

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                int motionPosition = listView.pointToPosition(x, y);
                // While dataChanged is set, the touch mode is left as it is and no tap check is
                // posted; only the motion fields below are recorded.
                if (!listView.dataChanged) {
                    if (listView.touchMode != 4 && motionPosition >= 0
                            && listView.getAdapter().isEnabled(motionPosition)) {
                        // User clicked on an actual view (and was not stopping a
                        // fling). Remember where the motion event started
                        listView.touchMode = 0;
                        // A single TapChecker is created once and reused. Each accepted down
                        // reposts it after the tap timeout.
                        if (TwoWayAbsListView.getPendingCheckForTap(listView) == null) {
                            TwoWayAbsListView.setPendingCheckForTap(listView, new TapChecker(listView));
                        }
                        listView.postDelayed(TwoWayAbsListView.getPendingCheckForTap(listView),
                                ViewConfiguration.getTapTimeout());
                    } else {
                        if (ev.getEdgeFlags() != 0 && motionPosition < 0) {
                            // The finger is on a screen edge outside any item:
                            // leave the event to the parent
                            return false;
                        }
                        if (listView.touchMode == 4) {
                            // Stopped a fling. It is a scroll.
                            createScrollingCache();
                            listView.touchMode = 3;
                            // Clearing motionCorrection makes the drag resumed from a stopped
                            // fling measure its first step from this point.
                            motionCorrection = 0;
                            motionPosition = listView.findMotionRow(y);
                            flingRunnable.endFling();
                        }
                    }
                }

                // With a negative position, firstChildTop keeps its previous value, while the
                // motion fields below are still overwritten.
                if (motionPosition >= 0) {
                    // Remember where the motion event started
                    firstChildTop = listView.getChildAt(motionPosition - listView.firstPosition).getTop();
                }
                listView.motionX = x;
                listView.motionY = y;
                listView.motionPosition = motionPosition;
                // Reset so the first scroll step of this gesture measures from the new motionY.
                lastMoveY = Integer.MIN_VALUE;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int y = (int) ev.getY();
                // Total distance from motionY. motionY itself moves whenever the list hits an
                // edge, so this is not always measured from the original down.
                int deltaY = y - listView.motionY;

                switch (listView.touchMode) {
                    // In modes 0 to 2, only the threshold test runs. Its result is ignored here
                    // because the event is consumed anyway.
                    case 0:
                    case 1:
                    case 2:
                        // Consider starting a scroll.
                        startScrollIfNeeded(deltaY);
                        break;

                    case 3: {
                        // Nothing to do if the pointer has not moved since the last event
                        if (y == lastMoveY) {
                            break;
                        }

                        // Movement since the previous event, or since the scroll started
                        int incrementalDeltaY =
                                lastMoveY != Integer.MIN_VALUE ? y - lastMoveY : deltaY - motionCorrection;

                        final boolean atEdge;
                        // Example: with motionY 100 and motionCorrection 8, the first move to y
                        // 130 gives an increment of 130 - 100 - 8 = 22. A next move to 140 gives
                        // 140 - 130 = 10, while the total passed stays 140 - 100 - 8 = 32. A zero
                        // increment skips the scroll and counts as not at an edge.
                        atEdge = incrementalDeltaY != 0
                                ? trackMotionScroll(deltaY - motionCorrection, incrementalDeltaY) : false;

                        // The list hit an edge: restart the motion from here
                        if (atEdge && listView.getChildCount() > 0) {
                            final int motionPosition = listView.findMotionRow(y);
                            if (motionPosition >= 0) {
                                firstChildTop = listView.getChildAt(motionPosition - listView.firstPosition).getTop();
                            }
                            // Restarting from here makes later totals count from the edge point.
                            // Without it, dragging back would first have to undo the distance
                            // dragged past the edge.
                            listView.motionY = y;
                            listView.motionPosition = motionPosition;
                            listView.invalidate();
                        }

                        // Recorded even after an edge restart, so the next increment is measured
                        // from this y.
                        lastMoveY = y;
                        break;
                    }

                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                switch (listView.touchMode) {
                    case 0:
                    case 1:
                    case 2:
                        // These modes mean the touch never became a drag, so the up may become a
                        // click on the row under the down point.
                        final int motionPosition = listView.motionPosition;
                        // getChildAt returns null for an index outside the children, for example
                        // when motionPosition is negative, and then no click happens.
                        final View child = listView.getChildAt(motionPosition - listView.firstPosition);

                        // Rows holding a focusable child get no click from this path.
                        if (child != null && !child.hasFocusable()) {
                            if (listView.touchMode != 0) {
                                child.setPressed(false);
                            }

                            // One ClickPerformer is created once and reused, and each up
                            // overwrites its target child and position.
                            if (TwoWayAbsListView.getPerformClick(listView) == null) {
                                TwoWayAbsListView.setPerformClick(listView, new ClickPerformer(listView));
                            }

                            final ClickPerformer performClick = TwoWayAbsListView.getPerformClick(listView);
                            performClick.child = child;
                            performClick.clickMotionPosition = motionPosition;
                            performClick.rememberWindowAttachCount();

                            // selectNearestPosition later reads this value and then resets it to
                            // INVALID_POSITION.
                            listView.resurrectToPosition = motionPosition;
                            if (listView.touchMode == 0
                                    || listView.touchMode == 1) {
                                // In mode 0 the pending tap check is cancelled; in mode 1 the
                                // pending long-press check is.
                                final Handler handler = listView.getHandler();
                                if (handler != null) {
                                    handler.removeCallbacks(listView.touchMode == 0
                                            ? TwoWayAbsListView.getPendingCheckForTap(listView)
                                            : TwoWayAbsListView.getPendingCheckForLongPress(listView));
                                }
                                listView.layoutMode = 0;
                                if (!listView.dataChanged &&
                                        listView.adapter.isEnabled(motionPosition)) {
                                    // The selection is set and the children laid out before
                                    // positionSelector, so the selector is placed on the row as it
                                    // is laid out now.
                                    listView.touchMode = 1;
                                    listView.setSelectedPositionInt(listView.motionPosition);
                                    listView.layoutChildren();
                                    child.setPressed(true);
                                    listView.positionSelector(child);
                                    listView.setPressed(true);
                                    if (listView.selector != null) {
                                        // Use a Transition to animate the Drawable.
                                        final Drawable d = listView.selector.getCurrent();
                                        if (d instanceof TransitionDrawable) {
                                            ((TransitionDrawable)d).resetTransition();
                                        }
                                    }
                                    // The click runs later through PressedRunnable, after the
                                    // pressed-state duration. The early return leaves touchMode at
                                    // 1 and skips the shared cleanup after the switch.
                                    listView.postDelayed(new PressedRunnable(this, child, performClick),
                                            ViewConfiguration.getPressedStateDuration());
                                } else {
                                    // A disabled item or changed data ends the touch at rest,
                                    // without any click.
                                    listView.touchMode = -1;
                                }
                                return true;
                            } else if (!listView.dataChanged && listView.adapter.isEnabled(motionPosition)) {
                                listView.post(performClick);
                            }
                        }
                        listView.touchMode = -1;
                        break;

                    case 3:
                        final int childCount = listView.getChildCount();
                        if (childCount > 0) {

                            if (listView.firstPosition ==0 && listView.getChildAt(0).getTop() >= listView.listPadding.top &&
                                    listView.firstPosition + childCount < listView.itemCount &&
                                    listView.getChildAt(childCount - 1).getBottom() <=
                                            listView.getHeight() - listView.listPadding.bottom) {
                                listView.touchMode = -1;
                                reportScrollStateChange(0);
                            } else {
                                final VelocityTracker velocityTracker = TwoWayAbsListView.getVelocityTracker(listView);
                                // Units of 1000 give pixels per second, the unit compared with the
                                // minimum fling velocity.
                                velocityTracker.computeCurrentVelocity(1000);
                                int initialVelocity = (int) velocityTracker.getYVelocity();

                                // Example: a y velocity of -2400 px/s beats a minimum of 50 and
                                // starts a fling with 2400. The sign is flipped before it reaches
                                // start.
                                if (Math.abs(initialVelocity) > TwoWayAbsListView.getMinimumVelocity(listView)) {
                                    // The flinger is created on the first fling only and reused
                                    // after that.
                                    if (flingRunnable == null) {
                                        flingRunnable = createFlinger();
                                    }
                                    reportScrollStateChange(2);
                                    flingRunnable.start(-initialVelocity);
                                } else {
                                    // A release slower than the minimum ends the drag at rest,
                                    // without a fling.
                                    listView.touchMode = -1;
                                    reportScrollStateChange(0);
                                }
                            }
                        } else {
                            // With no children there is nothing to fling.
                            listView.touchMode = -1;
                            reportScrollStateChange(0);
                        }
                        break;
                }

                // Every up path except the early click return reaches this cleanup.
                listView.setPressed(false);

                // Need to redraw since we probably aren't drawing the selector anymore
                listView.invalidate();

                // getHandler is null while the view is detached from a window; the removal is
                // skipped then.
                final Handler handler = listView.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(TwoWayAbsListView.getPendingCheckForLongPress(listView));
                }

                // Recycled and cleared, so the next touch creates a fresh tracker.
                if (TwoWayAbsListView.getVelocityTracker(listView) != null) {
                    TwoWayAbsListView.getVelocityTracker(listView).recycle();
                    TwoWayAbsListView.setVelocityTracker(listView, null);
                }
                break;
            }

            // Cancel ends any touch or drag without a click or fling, and clears the pressed state
            // on both the list and the touched row.
            case MotionEvent.ACTION_CANCEL: {
                listView.touchMode = -1;
                listView.setPressed(false);
                View motionView = listView.getChildAt(listView.motionPosition - listView.firstPosition);
                if (motionView != null) {
                    motionView.setPressed(false);
                }
                clearScrollingCache();

                final Handler handler = listView.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(TwoWayAbsListView.getPendingCheckForLongPress(listView));
                }

                if (TwoWayAbsListView.getVelocityTracker(listView) != null) {
                    TwoWayAbsListView.getVelocityTracker(listView).recycle();
                    TwoWayAbsListView.setVelocityTracker(listView, null);
                }
                break;
            }
        }

        // Any event past the off-item check is consumed, moves in modes the switch ignores
        // included.
        return true;
    }

    /**
     * Moves all children by incrementalDeltaY and returns false. It returns true without moving
     * anything when the list is empty or already rests against the edge it is dragged toward.
     * deltaY, the total since the motion began, is used only for the edge checks and
     * motionViewNewTop.
     */
    @Override
    public boolean trackMotionScroll(int deltaY, int incrementalDeltaY) {
        final int childCount = listView.getChildCount();
        // An empty list counts as being at an edge.
        if (childCount == 0) {
            return true;
        }

        final int firstTop = listView.getChildAt(0).getTop();
        final int lastBottom = listView.getChildAt(childCount - 1).getBottom();

        final Rect listPadding = listView.listPadding;

        // Distance the first child reaches above the padded area and the last
        // child reaches below it
        final int spaceAbove = listPadding.top - firstTop;
        // spaceAbove is how far the first child reaches above the padded top. For example, a
        // padding top of 10 and firstTop -30 give 40. spaceBelow is the same measure past the
        // padded bottom.
        final int end = listView.getHeight() - listPadding.bottom;
        final int spaceBelow = lastBottom - end;

        // Height without padding. For example, 800 with 20 at top and 20 at bottom gives 760, so
        // both deltas are clamped to the range -759..759.
        final int height = listView.getHeight() - listView.getPaddingBottom() - listView.getPaddingTop();

        // Never move by more than the list height at once
        if (deltaY < 0) {
            deltaY = Math.max(-(height - 1), deltaY);
        } else {
            deltaY = Math.min(height - 1, deltaY);
        }

        if (incrementalDeltaY < 0) {
            incrementalDeltaY = Math.max(-(height - 1), incrementalDeltaY);
        } else {
            incrementalDeltaY = Math.min(height - 1, incrementalDeltaY);
        }

        final int firstPosition = listView.firstPosition;

        // Already at the top or the bottom edge: nothing to scroll
        if (firstPosition == 0 && (firstTop >= listPadding.top) && deltaY >= 0) {
            return true;
        }
        // The last item is shown and ends inside the padded bottom, and the drag pulls upward, so
        // there is nothing more to reveal.
        if (firstPosition + childCount == listView.itemCount && (lastBottom <= end) && deltaY <= 0) {
            return true;
        }

        // True when the children move up, so rows leave at the top and later positions come into
        // view at the bottom.
        final boolean down = incrementalDeltaY < 0;

        final boolean inTouchMode = listView.isInTouchMode();
        if (inTouchMode) {
            listView.hideSelector();
        }

        // Header and footer rows are detached when they leave but are not scrapped. Only positions
        // from headerViewsCount up to, but not including, footerViewsStart go to the recycle bin.
        final int headerViewsCount = listView.getHeaderViewsCount();
        final int footerViewsStart = listView.itemCount - listView.getFooterViewsCount();

        int start = 0;
        int count = 0;

        if (down) {
            // Children that leave the top of the list
            final int top = listPadding.top - incrementalDeltaY;
            // A child leaves if its bottom would sit above the padded top after the move. For
            // example, with padding 0 and an increment of -50, children whose bottom is below 50
            // go. Counting stops at the first child that stays, so start remains 0.
            for (int i = 0; i < childCount; i++) {
                final View child = listView.getChildAt(i);
                if (child.getBottom() >= top) {
                    break;
                }
                count++;
                int position = firstPosition + i;
                if (position >= headerViewsCount && position < footerViewsStart) {
                    listView.recycleBin.addScrapView(child);
                }
            }
        } else {
            // Children that leave the bottom of the list
            final int bottom = listView.getHeight() - listPadding.bottom - incrementalDeltaY;
            // Scans backward from the last child. start ends at the lowest leaving index, so
            // start..start+count-1 is the trailing run that leaves.
            for (int i = childCount - 1; i >= 0; i--) {
                final View child = listView.getChildAt(i);
                if (child.getTop() <= bottom) {
                    break;
                }
                count++;
                int position = firstPosition + i;
                if (position >= headerViewsCount && position < footerViewsStart) {
                    listView.recycleBin.addScrapView(child);
                }
                start = i;
            }
        }

        // Computed from the clamped total, so it follows the drag from the start of the motion
        // rather than the last step.
        motionViewNewTop = firstChildTop + deltaY;

        // Set for the span of detaching, offsetting and filling, and cleared again before the
        // scroll listener is called.
        listView.blockLayoutRequests = true;

        if (count > 0) {
            // Removing rows from the top shifts the remaining child indices. firstPosition is
            // raised by count afterward, so index plus firstPosition still yields the adapter
            // position.
            TwoWayAbsListView.detachViewsFromParent(listView, start, count);
        }

        listView.offsetChildrenTopAndBottom(incrementalDeltaY);

        if (down) {
            listView.firstPosition += count;
        }

        listView.invalidate();

        final int absIncrementalDeltaY = Math.abs(incrementalDeltaY);

        // Compares the increment with spaces measured before the move. For example, spaceBelow 20
        // and an increment of -50 give 20 < 50, so the list fills the gap.
        if (spaceAbove < absIncrementalDeltaY ||
                spaceBelow < absIncrementalDeltaY) {
            listView.fillGap(down);
        }

        // Outside touch mode, the selector stays on the selected row if that row is still among
        // the children after the detach.
        if (!inTouchMode) {
            // Keep the selector on the selected item if it is still visible
            final int selectedPosition = listView.selectedPosition;
            if (selectedPosition != -1) {
                final int childIndex = selectedPosition - listView.firstPosition;
                if (childIndex >= 0 && childIndex < listView.getChildCount()) {
                    listView.positionSelector(listView.getChildAt(childIndex));
                }
            }
        }

        listView.blockLayoutRequests = false;
        // Listeners are told after layout requests are unblocked.
        listView.invokeOnItemScrollListener();
        return false;
    }

    @Override
    public ScrollChecker createScroller() {
        return new ListAutoScroller(this);
    }

    /**
     * Picks a visible selectable position once a touch ends and returns true if one was selected.
     * The order of choice is: the remembered resurrectToPosition if it is on screen; otherwise the
     * first row whose top is inside the padded area, when the target is above; otherwise the last
     * row whose bottom is inside it. Touch and fling state are reset before the selection is made.
     */
    @Override
    public boolean selectNearestPosition() {
        final int childCount = listView.getChildCount();
        // With no children, it returns false and leaves all state untouched.
        if (childCount <= 0) {
            return false;
        }

        final Rect listPadding = listView.listPadding;

        int newPosition;

        // Select a visible position near the one to resurrect, keeping its
        // top inside the padded area.

        int top = listPadding.top;
        // Measured in the list's own coordinates: its height minus the bottom padding.
        int bottom = listView.getBottom() - listView.getTop() - listPadding.bottom;
        final int firstPosition = listView.firstPosition;
        final int selectedPosition = listView.resurrectToPosition;
        int selectedTop = 0;
        boolean down = false;
        if (selectedPosition >= firstPosition && selectedPosition < firstPosition
                + childCount) {
            // the current selected position is near by, reuse it
            final View v = listView.getChildAt(selectedPosition - firstPosition);

            selectedTop = v.getTop();
            int selectedBottom = v.getBottom();

            // keep the selected view inside the padded area
            if (selectedTop < top) {
                // Example: top 10 and a fading edge of 12 move a row whose top is -5 to 22.
                selectedTop = top + listView.getVerticalFadingEdgeLength();
            } else if(selectedBottom > bottom) {
                // Example: bottom 790, a measured height of 100 and a fading edge of 12 give a top
                // of 678.
                selectedTop = bottom - v.getMeasuredHeight()
                        - listView.getVerticalFadingEdgeLength();
            }

            newPosition = selectedPosition;
            down = true;
        } else if (selectedPosition < firstPosition) {
            // Take the first child whose top is inside the padded area
            newPosition = firstPosition;
            // If no top reaches the padded area, newPosition stays firstPosition and selectedTop
            // stays child 0's top.
            for (int i = 0; i < childCount; i++) {
                final int nextTop = listView.getChildAt(i).getTop();
                if (i == 0) {
                    // leave room for the fading edge when more is above
                    if (firstPosition > 0 || nextTop < top) {
                        top += listView.getVerticalFadingEdgeLength();
                    }
                    selectedTop = nextTop;
                }
                if (nextTop >= top) {
                    newPosition = firstPosition + i;
                    selectedTop = nextTop;
                    break;
                }
            }
            down = true;
        } else {
            // Take the last child whose bottom is inside the padded area
            final int itemCount =  listView.itemCount;
            final int lastIndex = childCount - 1;
            newPosition = firstPosition + childCount - 1;
            // If no bottom fits, newPosition stays the last visible position and selectedTop that
            // row's top.
            for (int i = lastIndex; i >= 0; i--) {
                final View v = listView.getChildAt(i);
                final int childTop = v.getTop();
                final int childBottom = v.getBottom();
                if (i == lastIndex) {
                    // leave room for the fading edge when more is below
                    if (firstPosition + childCount < itemCount || childBottom > bottom) {
                        bottom -= listView.getVerticalFadingEdgeLength();
                    }
                    selectedTop = childTop;
                }
                if (childBottom <= bottom) {
                    newPosition = firstPosition + i;
                    selectedTop = childTop;
                    break;
                }
            }
        }

        // The remembered position is consumed here, so a later call falls back to the visible
        // rows.
        listView.resurrectToPosition = TwoWayAbsListView.INVALID_POSITION;
        listView.removeCallbacks(flingRunnable);
        listView.touchMode = -1;
        clearScrollingCache();
        // specificTop carries the chosen top into the layout that setSelectionInt triggers.
        listView.specificTop = selectedTop;

        // The search runs from newPosition in the chosen direction. The result is taken only if it
        // lies between firstPosition and the last visible position.
        final int newSelectedPosition = listView.lookForSelectablePosition(newPosition, down);
        if (newSelectedPosition >= firstPosition
                && newSelectedPosition <= listView.getLastVisiblePosition()) {
            listView.layoutMode = 4;
            listView.setSelectionInt(newSelectedPosition);
            listView.invokeOnItemScrollListener();

            reportScrollStateChange(0);
            return true;
        } else {
            // The idle state is reported even when nothing was selected.
            reportScrollStateChange(0);
            return false;
        }
    }

    /**
     * Created on the first release fast enough to fling, then reused.
     */
    @Override
    public FlingRunnable createFlinger() {
        return new FlingScroller(this);
    }
}
