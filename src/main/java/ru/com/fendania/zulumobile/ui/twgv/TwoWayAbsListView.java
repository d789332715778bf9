/*
 * Shows adapter rows stacked top to bottom inside the padding, builds them on layout and after
 * scrolls, and reuses row views through the recycler. onLayout records the padding and calls
 * layoutChildren. layoutChildren hands the current rows to the recycler, detaches them, fills
 * downward from firstPosition, and then pulls the rows back if they overshoot either end. Touch
 * events go to the touch listener, and the public static methods at the end let other objects
 * reach the velocity tracker, the pending tap, long press and click runnables, and protected
 * ViewGroup calls. Selection state is shared between key handling, hideSelector and
 * setSelectionInt.
 */
package ru.com.fendania.zulumobile.ui.twgv;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import unnamed.AdapterDataObserver;
import unnamed.ClickPerformer;
import unnamed.LongPressRunnable;
import unnamed.PressedStateRunnable;
import unnamed.TapChecker;
import unnamed.TwoWayTouchListener;
import unnamed.ViewRecycler;

/**
 * A vertically scrolling list of adapter views, one a row, with recycling, touch scrolling,
 * flinging, tap, click and long press. Its TwoWayTouchListener reads the gestures.
 * Touch modes: -1 rest, 0 down, 1 tap, 2 waiting for long press, 3 scroll, 4 fling.
 */
public class TwoWayAbsListView extends TwoWayAdapterView {
    /** Told of scroll state changes (0 idle, 1 touch scroll, 2 fling) and of each scroll step. */
    public interface OnScrollListener {
        void onScrollStateChanged(TwoWayAbsListView view, int scrollState);

        /**
         * invokeOnItemScrollListener calls this with firstPosition, the current child count and
         * itemCount.
         */
        void onScroll(TwoWayAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    /** A row's layout parameters, with the adapter's view type for the recycler. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * addRow sets this from adapter.getItemViewType on every row it adds, so a reused view
         * always carries its current type.
         */
        public int viewType;

        public LayoutParams(int width, int height, int viewType) {
            super(width, height);
            this.viewType = viewType;
        }
    }

    /**
     * While this is null, layoutChildren does nothing and itemCount is 0.
     */
    public ListAdapter adapter;
    /**
     * Registered on the current adapter only; setAdapter unregisters it from the old adapter
     * before replacing it, so the old adapter stops notifying this list.
     */
    public AdapterDataObserver dataObserver;
    /**
     * Holds views by position from the last layout (active) and spare views for the adapter to
     * refill (scrap); addRow checks active views before asking the adapter.
     */
    public final ViewRecycler recycleBin = new ViewRecycler(this);
    public final TwoWayTouchListener touchHandler;
    public OnScrollListener onScrollListener;
    public int touchMode = -1;
    public int motionX;
    public int motionY;
    public int motionPosition;
    /**
     * The selection that hideSelector dropped, kept so it can be selected again later.
     */
    public int resurrectToPosition = INVALID_POSITION;
    public int layoutMode;
    public int specificTop;
    public Drawable selector;
    public final Rect selectorRect = new Rect();
    public final Rect listPadding = new Rect();
    public final Rect touchFrame = new Rect();
    /**
     * True only for the length of layoutChildren, so that requests made while rows are added and
     * measured do not schedule yet another layout pass.
     */
    public boolean blockLayoutRequests;
    public boolean cachingStarted;
    public boolean scrollingCacheEnabled = true;
    /**
     * These three come from ViewConfiguration, already scaled for the screen density.
     */
    public final int touchSlop;
    public final int minimumVelocity;
    public final int maximumVelocity;
    public VelocityTracker velocityTracker;
    public TapChecker pendingCheckForTap;
    public LongPressRunnable pendingCheckForLongPress;
    public ClickPerformer performClick;
    public PressedStateRunnable pendingCheckForKeyLongPress;

    public TwoWayAbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        touchHandler = new TwoWayTouchListener(this);
        // ViewGroup sets the will-not-draw flag by default; clearing it keeps this view's own
        // drawing turned on.
        setWillNotDraw(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // Stops the old adapter from notifying this list before it is replaced.
        if (adapter != null && dataObserver != null) adapter.unregisterDataSetObserver(dataObserver);
        adapter = newAdapter;
        removeAllViewsInLayout();
        firstPosition = 0;
        // The count from before the change is kept in oldItemCount, and the new count comes from
        // the adapter, or 0 without one.
        oldItemCount = itemCount;
        itemCount = adapter == null ? 0 : adapter.getCount();
        if (adapter != null) {
            dataObserver = new AdapterDataObserver(this);
            adapter.registerDataSetObserver(dataObserver);
            // The recycler needs one scrap bin for each view type the adapter reports.
            recycleBin.setViewTypeCount(adapter.getViewTypeCount());
        }
        // Makes the next layoutChildren scrap every row instead of reusing rows by position,
        // because the positions no longer match the data.
        dataChanged = true;
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
        setSelectionInt(position);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchHandler.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touchHandler.onTouchEvent(ev);
    }

    /** Scrolls frame by frame until position is in view. */
    public void smoothScrollToPosition(int position) {
        // The scroller is created once and reused on later calls.
        if (touchHandler.scrollCheckTask == null) touchHandler.scrollCheckTask = touchHandler.createScroller();
        touchHandler.scrollCheckTask.start(position);
    }

    /**
     * The centre or enter key presses the selected row, first bringing back the selection that
     * touch scrolling hid; held, it long-presses the row.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
            return super.onKeyDown(keyCode, event);
        }
        // A negative selectedPosition means the selection was hidden; if no nearest position can
        // be selected, the key is left unhandled.
        if (selectedPosition < 0 && !touchHandler.selectNearestPosition()) return false;
        View child = getSelectedView();
        if (child == null) return false;
        // Only the first down event presses the row and posts the long press, so auto-repeat does
        // not restart the timer.
        if (event.getRepeatCount() == 0) {
            setPressed(true);
            child.setPressed(true);
            if (isLongClickable()) {
                if (pendingCheckForKeyLongPress == null) pendingCheckForKeyLongPress = new PressedStateRunnable(this);
                pendingCheckForKeyLongPress.rememberWindowAttachCount();
                // Runs after the system long-press timeout unless onKeyUp removes it first.
                postDelayed(pendingCheckForKeyLongPress, ViewConfiguration.getLongPressTimeout());
            }
        }
        return true;
    }

    /** Letting the key go clicks the pressed row, unless its long press was handled. */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A key up with no matching press goes to the superclass.
        if ((keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) || !isPressed()) {
            return super.onKeyUp(keyCode, event);
        }
        removeCallbacks(pendingCheckForKeyLongPress);
        setPressed(false);
        View child = getSelectedView();
        if (child != null) {
            child.setPressed(false);
            performItemClick(child, selectedPosition, selectedRowId);
        }
        return true;
    }

    @Override
    public void requestLayout() {
        if (!blockLayoutRequests) super.requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The padding is read again on every layout, so every fill below uses the current padding.
        listPadding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        layoutChildren();
    }

    /** Lays the rows out again from the first visible position, reusing the views it can. */
    public void layoutChildren() {
        if (adapter == null) return;
        blockLayoutRequests = true;
        // Starting at the first row's current top keeps the scroll offset; with no rows, filling
        // starts at the top padding.
        int top = getChildCount() > 0 ? getChildAt(0).getTop() : listPadding.top;
        // The data may have shrunk below the scroll position; for example, with firstPosition 30
        // and itemCount now 10, the list restarts at position 0 from the top padding.
        if (firstPosition >= itemCount) {
            firstPosition = 0;
            top = listPadding.top;
        }
        if (dataChanged) {
            for (int i = 0; i < getChildCount(); i++) recycleBin.addScrapView(getChildAt(i));
        } else {
            // Records the current children by position from firstPosition, so addRow gets back the
            // same view for the same position.
            recycleBin.fillActiveViews(getChildCount(), firstPosition);
        }
        // Every child is detached here and re-added by addRow, whether it is reused or new.
        detachAllViewsFromParent();
        dataChanged = false;
        fillDown(firstPosition, top);
        keepRowsAtEdges();
        // Called after the refill, once every row that is shown again has been taken from the
        // active views.
        recycleBin.scrapActiveViews();
        blockLayoutRequests = false;
        invalidate();
    }

    /** Adds rows to fill the space that a scroll opened below (down) or above the rows. */
    public void fillGap(boolean down) {
        int count = getChildCount();
        if (down) {
            // Continues after the last row, from its bottom; with no rows, from the top padding.
            fillDown(firstPosition + count, count > 0 ? getChildAt(count - 1).getBottom() : listPadding.top);
        } else {
            // Continues before the first row, from its top; with no rows, from the bottom edge
            // inside the padding.
            fillUp(firstPosition - 1, count > 0 ? getChildAt(0).getTop() : getHeight() - listPadding.bottom);
        }
        keepRowsAtEdges();
    }

    /**
     * Moves the rows back where they overshot an end: the last row not above the bottom while rows
     * before it are left, row 0 not below the top; the space this opens is filled with rows.
     */
    private void keepRowsAtEdges() {
        int count = getChildCount();
        if (count == 0) return;
        // For example, with a height of 1000, no padding and the last item's bottom at 800, the
        // gap is 200. The rows move down 200 and fillUp adds earlier rows, stopping at position 0.
        int gapBelow = getHeight() - listPadding.bottom - getChildAt(count - 1).getBottom();
        if (firstPosition + count == itemCount && gapBelow > 0) {
            offsetChildrenTopAndBottom(gapBelow);
            fillUp(firstPosition - 1, getChildAt(0).getTop());
        }
        int gapAbove = getChildAt(0).getTop() - listPadding.top;
        // This also covers a list shorter than the view: the first step moved it down, and this
        // step moves it back up so row 0 meets the top padding.
        if (firstPosition == 0 && gapAbove > 0) {
            offsetChildrenTopAndBottom(-gapAbove);
            // The count is read again because fillUp may have added rows.
            count = getChildCount();
            fillDown(firstPosition + count, getChildAt(count - 1).getBottom());
        }
    }

    private void fillDown(int position, int top) {
        // Stops at the bottom edge or at the last item; the last row added may reach past the
        // edge, and each row's top is the previous row's bottom.
        int end = getHeight() - listPadding.bottom;
        while (top < end && position < itemCount) {
            top = addRow(position++, top, true).getBottom();
        }
    }

    private void fillUp(int position, int bottom) {
        // Each row goes in at index 0 above the previous one, and firstPosition follows it, so it
        // always names the top row.
        while (bottom > listPadding.top && position >= 0) {
            bottom = addRow(position, bottom, false).getTop();
            firstPosition = position--;
        }
    }

    private View addRow(int position, int edge, boolean below) {
        View child = recycleBin.getActiveView(position);
        // Without an active view for this position, the adapter builds one, given a scrap view to
        // refill if the recycler has one.
        if (child == null) child = adapter.getView(position, recycleBin.getScrapView(position), this);
        child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                adapter.getItemViewType(position)));
        // Index -1 appends below the rows, and 0 puts the row above them; no layout request is
        // made for the add.
        addViewInLayout(child, below ? -1 : 0, child.getLayoutParams(), true);
        int width = getWidth() - listPadding.left - listPadding.right;
        // The width is fixed to the space inside the padding, and the height is left unspecified,
        // so a row takes its content's height.
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = child.getMeasuredHeight();
        int top = below ? edge : edge - height;
        child.layout(listPadding.left, top, listPadding.left + width, top + height);
        return child;
    }

    /** The position of the row at y, or the last row's below them all; -1 without rows. */
    public int findMotionRow(int y) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Rows above y are skipped, so a y above the first row gives the first row. For
            // example, with bottoms 100 and 200 and firstPosition 5, y=150 gives 6 and y=500 gives
            // 6.
            if (y <= getChildAt(i).getBottom()) return firstPosition + i;
        }
        return count > 0 ? firstPosition + count - 1 : INVALID_POSITION;
    }

    /** The position of the visible row at x, y; -1 where there is none. */
    public int pointToPosition(int x, int y) {
        // Goes from the last child back, so where rows overlap the one added later wins; invisible
        // children are passed over.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(touchFrame);
                if (touchFrame.contains(x, y)) return firstPosition + i;
            }
        }
        return INVALID_POSITION;
    }

    public void setSelectedPositionInt(int position) {
        selectedPosition = position;
        // The row id comes from the adapter only for a position inside 0..itemCount-1; otherwise
        // it is INVALID_ROW_ID.
        selectedRowId = adapter != null && position >= 0 && position < itemCount ? adapter.getItemId(position) : INVALID_ROW_ID;
    }

    /** Selects position, bringing it to the top when it is out of view. */
    public void setSelectionInt(int position) {
        setSelectedPositionInt(position);
        if (position < firstPosition || position > getLastVisiblePosition()) {
            firstPosition = position;
            // With the rows removed, layoutChildren starts the chosen position at the top padding.
            removeAllViewsInLayout();
            layoutChildren();
        }
    }

    /** The first enabled position from position on (down) or back from it, or -1. */
    public int lookForSelectablePosition(int position, boolean down) {
        if (adapter == null) return INVALID_POSITION;
        // Steps by +1 or -1, skipping disabled items. For example, with items 3 and 4 disabled,
        // asking for 3 going down gives 5, and going up gives 2.
        for (; position >= 0 && position < itemCount; position += down ? 1 : -1) {
            if (adapter.isEnabled(position)) return position;
        }
        return INVALID_POSITION;
    }

    public void positionSelector(View selected) {
        selectorRect.set(selected.getLeft(), selected.getTop(), selected.getRight(), selected.getBottom());
        // The rectangle is kept even without a selector, but only a selector is given new bounds.
        if (selector != null) selector.setBounds(selectorRect);
    }

    /** Drops the selection when touch scrolling begins, remembering it for selectNearestPosition. */
    public void hideSelector() {
        if (selectedPosition != INVALID_POSITION) {
            // Under layoutMode 4 the selection is dropped without being remembered.
            if (layoutMode != 4) resurrectToPosition = selectedPosition;
            setSelectedPositionInt(INVALID_POSITION);
            selectorRect.setEmpty();
        }
    }

    /**
     * This list has no header or footer rows, so both counts are always 0.
     */
    public int getHeaderViewsCount() {
        return 0;
    }

    public int getFooterViewsCount() {
        return 0;
    }

    public void offsetChildrenTopAndBottom(int offset) {
        for (int i = getChildCount() - 1; i >= 0; i--) getChildAt(i).offsetTopAndBottom(offset);
    }

    public void invokeOnItemScrollListener() {
        if (onScrollListener != null) onScrollListener.onScroll(this, firstPosition, getChildCount(), itemCount);
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        // The selector is drawn before the children, so it shows behind the rows.
        if (selector != null && !selectorRect.isEmpty()) selector.draw(canvas);
        super.dispatchDraw(canvas);
    }

    public static VelocityTracker getVelocityTracker(TwoWayAbsListView list) {
        return list.velocityTracker;
    }

    public static void setVelocityTracker(TwoWayAbsListView list, VelocityTracker tracker) {
        list.velocityTracker = tracker;
    }

    public static void ensureVelocityTracker(TwoWayAbsListView list) {
        if (list.velocityTracker == null) list.velocityTracker = VelocityTracker.obtain();
    }

    public static TapChecker getPendingCheckForTap(TwoWayAbsListView list) {
        return list.pendingCheckForTap;
    }

    public static void setPendingCheckForTap(TwoWayAbsListView list, TapChecker tap) {
        list.pendingCheckForTap = tap;
    }

    public static LongPressRunnable getPendingCheckForLongPress(TwoWayAbsListView list) {
        // Created on first request and kept, so the same runnable can be posted and removed again.
        if (list.pendingCheckForLongPress == null) list.pendingCheckForLongPress = new LongPressRunnable(list);
        return list.pendingCheckForLongPress;
    }

    public static ClickPerformer getPerformClick(TwoWayAbsListView list) {
        return list.performClick;
    }

    public static void setPerformClick(TwoWayAbsListView list, ClickPerformer click) {
        list.performClick = click;
    }

    public static int getMinimumVelocity(TwoWayAbsListView list) {
        return list.minimumVelocity;
    }

    public static int getMaximumVelocity(TwoWayAbsListView list) {
        return list.maximumVelocity;
    }

    public static int getAttachCount(TwoWayAbsListView list) {
        return list.getWindowAttachCount();
    }

    public static void setChildrenDrawnWithCache(TwoWayAbsListView list, boolean enabled) {
        list.setChildrenDrawnWithCacheEnabled(enabled);
    }

    public static void setChildrenDrawingCache(TwoWayAbsListView list, boolean enabled) {
        list.setChildrenDrawingCacheEnabled(enabled);
    }

    /** Finally drops a view the recycler detached and will not reuse. */
    public static void removeDetachedView(TwoWayAbsListView list, View view, boolean animate) {
        list.removeDetachedView(view, animate);
    }

    public static void detachViewsFromParent(TwoWayAbsListView list, int start, int count) {
        list.detachViewsFromParent(start, count);
    }

    /** Hands a long press to the long-click listener, else to the standard one; true if it handled it. */
    public static boolean performLongPress(TwoWayAbsListView list, View child, int position, long id) {
        OnItemLongClickListener standard = list.getOnItemLongClickListener();
        // The list's own onItemLongClickListener field is tried first; the one returned by
        // getOnItemLongClickListener is used only while that field is null.
        boolean handled = list.onItemLongClickListener != null
                ? list.onItemLongClickListener.onItemLongClick(list, child, position, id)
                : standard != null && standard.onItemLongClick(list, child, position, id);
        // Haptic feedback plays only when a listener reports the press as handled.
        if (handled) list.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
        return handled;
    }
}
