package ru.com.fendania.zulumobile.ui.dslv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

import unnamed.DragController;
import unnamed.DragSortTouchController;
import unnamed.FloatViewManager;
import unnamed.ItemRemover;
import unnamed.PositionMoveListener;

/**
 * A list whose items can be dragged to another place, or swiped or tapped away. Its
 * DragSortTouchController starts drags; a picture of the item floats under the finger, the drop
 * is handed to the drop listener and a removal to the remove listener.
 */
public class DragSortListView extends ListView {
    public static final int IDLE = 0, REMOVING = 1, DRAGGING = 4;
    /** Drag flags: the float view may move along x, along y. */
    public static final int DRAG_X = 1 | 2, DRAG_Y = 4 | 8;

    public final DragSortTouchController controller;
    public FloatViewManager floatViewManager;
    /** Told where a dragged item was dropped; the adapter's owner moves it. */
    public PositionMoveListener dropListener;
    public ItemRemover removeListener;
    /** Rows that a removal collapses, with the heights that they had before; given back at the end. */
    public final Map<View, Integer> collapsedHeights = new HashMap<>();
    public boolean dragEnabled = true;
    public boolean intercepted;
    public int dragState = IDLE;
    public View floatView;
    public final Point dragPoint = new Point();
    public final Point touchPoint = new Point();
    public int dragFlags;
    public int dragDeltaX;
    public int dragDeltaY;
    public int srcPos = INVALID_POSITION;
    public int floatPos = INVALID_POSITION;
    public boolean slideRemoving;
    public float slideVelocity;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new DragSortTouchController(this);
        floatViewManager = controller;
        setOnTouchListener(controller);
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** Whether the list itself took the current gesture, to scroll. */
    public boolean listViewIntercepted() {
        return intercepted;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) intercepted = false;
        boolean intercept = dragState == IDLE && super.onInterceptTouchEvent(ev);
        intercepted |= intercept;
        return intercept;
    }

    /**
     * Starts dragging the item at position (not counting headers); deltaX and deltaY are the
     * touch's offset within the item. False when a drag is already on or the item is off screen.
     */
    public boolean startDrag(int position, int dragFlags, int deltaX, int deltaY) {
        int pos = position + getHeaderViewsCount();
        View item = getChildAt(pos - getFirstVisiblePosition());
        if (!dragEnabled || dragState != IDLE || item == null) return false;
        floatView = floatViewManager.onCreateFloatView(pos);
        floatView.measure(MeasureSpec.makeMeasureSpec(item.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(item.getHeight(), MeasureSpec.EXACTLY));
        floatView.layout(0, 0, item.getWidth(), item.getHeight());
        srcPos = floatPos = pos;
        this.dragFlags = dragFlags;
        dragDeltaX = deltaX;
        dragDeltaY = deltaY;
        dragPoint.set(item.getLeft(), item.getTop());
        item.setVisibility(INVISIBLE);
        dragState = DRAGGING;
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragState != DRAGGING) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX(), y = (int) ev.getY();
                touchPoint.set(x, y);
                if ((dragFlags & DRAG_X) != 0) dragPoint.x = x - dragDeltaX;
                if ((dragFlags & DRAG_Y) != 0) dragPoint.y = y - dragDeltaY;
                floatViewManager.onDragFloatView(floatView, dragPoint, touchPoint);
                int over = pointToPosition(getWidth() / 2, dragPoint.y + floatView.getHeight() / 2);
                if (over != INVALID_POSITION && over >= getHeaderViewsCount()
                        && over < getCount() - getFooterViewsCount()) {
                    floatPos = over;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                dropFloatView();
                break;
            case MotionEvent.ACTION_CANCEL:
                floatPos = srcPos;
                dropFloatView();
                break;
        }
        return true;
    }

    /**
     * Ends a drag: with remove, the item slides away at velocityX and is removed; without, it is
     * dropped where it floats.
     */
    public boolean stopDragWithVelocity(boolean remove, float velocityX) {
        if (dragState != DRAGGING) return false;
        if (remove) {
            slideRemoving = true;
            slideVelocity = velocityX;
            new DragController(this, 0.5f, 150).start();
        } else {
            dropFloatView();
        }
        return true;
    }

    /** Removes the item at which (not counting headers), collapsing its row first. */
    public void removeItem(int which) {
        if (dragState != IDLE) return;
        srcPos = floatPos = which + getHeaderViewsCount();
        slideRemoving = false;
        new DragController(this, 0.5f, 150).start();
    }

    private void dropFloatView() {
        int from = srcPos - getHeaderViewsCount(), to = floatPos - getHeaderViewsCount();
        endDrag();
        if (dropListener != null && from != to) dropListener.onMove(from, to);
    }

    private void endDrag() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(VISIBLE);
        for (Map.Entry<View, Integer> collapsed : collapsedHeights.entrySet()) {
            ViewGroup.LayoutParams params = collapsed.getKey().getLayoutParams();
            params.height = collapsed.getValue();
            collapsed.getKey().setLayoutParams(params);
        }
        collapsedHeights.clear();
        floatView = null;
        dragState = IDLE;
        slideRemoving = false;
        slideVelocity = 0;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (floatView != null) {
            canvas.save();
            canvas.translate(dragPoint.x, dragPoint.y);
            floatView.draw(canvas);
            canvas.restore();
        }
    }

    public static boolean isSlideRemoving(DragSortListView list) {
        return list.slideRemoving;
    }

    public static float getSlideVelocity(DragSortListView list) {
        return list.slideVelocity;
    }

    public static void setSlideVelocity(DragSortListView list, float velocity) {
        list.slideVelocity = velocity;
    }

    public static Point getDragPoint(DragSortListView list) {
        return list.dragPoint;
    }

    public static int getSourcePosition(DragSortListView list) {
        return list.srcPos;
    }

    public static int getDestinationPosition(DragSortListView list) {
        return list.floatPos;
    }

    public static void setDragState(DragSortListView list, int state) {
        list.dragState = state;
    }

    /** Lays the list out again after the float view or a row height changed. */
    public static void refreshLayout(DragSortListView list, boolean invalidate) {
        list.requestLayout();
        if (invalidate) list.invalidate();
    }

    /**
     * The height the item at position takes with its content, whatever height it was given; the
     * given height is kept to be restored when the drag ends.
     */
    public static int measureChildHeight(DragSortListView list, int position, View child, boolean invalidChildHeight) {
        list.collapsedHeights.put(child, child.getLayoutParams().height);
        child.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return child.getMeasuredHeight();
    }

    /** Hides the float view before the item's row collapses. */
    public static void prepareRemove(DragSortListView list) {
        list.floatView = null;
        View item = list.getChildAt(list.srcPos - list.getFirstVisiblePosition());
        if (item != null) item.setVisibility(INVISIBLE);
        list.invalidate();
    }

    /** Restores the rows and hands the removed item to the remove listener. */
    public static void finishRemove(DragSortListView list) {
        int which = list.srcPos - list.getHeaderViewsCount();
        list.endDrag();
        if (list.removeListener != null) list.removeListener.remove(which);
    }
}
