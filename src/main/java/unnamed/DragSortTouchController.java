/*
 * Turns touch events on a DragSortListView into drag-to-sort and remove actions. onTouch passes
 * each event to a GestureDetector whose callbacks (onDown, onScroll, onLongPress, onSingleTapUp)
 * decide when to call startDrag, based on dragState, flingState and the enabled flags. A second
 * detector gets events only during a fling-remove drag. getHandlePosition accepts a touch only
 * inside the chosen handle view of a row that is not a header or footer, and stores that row's
 * left and top for drag offsets. The state shared across callbacks is reset on ACTION_UP or
 * ACTION_CANCEL.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ru.com.fendania.zulumobile.ui.dslv.DragSortListView;

/**
 * Запускает перетаскивание элементов {@link DragSortListView} и обрабатывает
 * удаление элементов касанием или свайпом.
 */
public class DragSortTouchController
extends FloatViewManager
implements View.OnTouchListener, GestureDetector.OnGestureListener
{
  /**
   * Перетаскивание начинается при касании.
   */
  public static final int DRAG_START_ON_DOWN = 0;

  /**
   * Перетаскивание начинается при движении пальца.
   */
  public static final int DRAG_START_ON_MOVE = 1;

  /**
   * Перетаскивание начинается при долгом нажатии.
   */
  public static final int DRAG_START_ON_LONG_PRESS = 2;
  public static final int FLING_NONE = 0;
  public static final int FLING_REMOVE = 1;
  public static final int INVALID_POSITION = -1;
  public final DragSortListView listView;
  public int dragHandleId;
  public int flingHandleId;
  public int removeHandleId;
  /**
   * The constructors overwrite this default through setDragState.
   */
  public int dragState = DRAG_START_ON_DOWN;
  public int flingState;
  public boolean removeEnabled = false;
  public boolean sortEnabled = true;
  public final GestureDetector gestureDetector;
  /**
   * Set to true only when a horizontal swipe-remove begins. It selects the remove flags in
   * startDrag and is cleared on down, up and cancel.
   */
  public boolean dragging = false;
  public int dragPosition = INVALID_POSITION;
  public int lastX;
  public int lastY;
  /**
   * The left and top of the row under the last accepted handle touch. Subtracting them from touch
   * coordinates gives the finger's offset within the row.
   */
  public int downX;
  public int downY;
  /**
   * The float view's x, recorded only during a remove swipe. ACTION_UP compares its absolute value
   * with half the list width.
   */
  public int dragDelta;
  public int removePosition = INVALID_POSITION;
  public int tapPosition = INVALID_POSITION;
  public boolean allowDrag;
  /**
   * A reusable buffer for getLocationOnScreen in getHandlePosition.
   */
  public final int[] screenLocation = new int[2];
  /**
   * Holds the list's startDrag result. While true, onScroll starts no further drag until up or
   * cancel.
   */
  public boolean dragStarted = false;
  public final float flingVelocity = 500.0F;
  public final GestureDetector flingDetector;
  /**
   * The scaled system touch slop in pixels. Movement on an axis must exceed it to choose a scroll
   * direction.
   */
  public final int touchSlop;

  /**
   * Field initializers run before the constructor body, so this listener exists when flingDetector
   * is built from it.
   */
  public final GestureDetector.OnGestureListener flingListener = new FlingGestureListener(this);

  /**
   * @param listView уже настроенный {@link DragSortListView}.
   */
  public DragSortTouchController(DragSortListView listView)
  {
    // Uses the whole row as the handle (id 0), DRAG_START_ON_DOWN and FLING_REMOVE.
    this(listView, 0, 0, 1);
  }

  /**
   * @param listView      уже настроенный {@link DragSortListView}.
   * @param dragHandleId  идентификатор {@link View}, за который начинается перетаскивание;
   *                      0, если это сам элемент списка.
   * @param dragState     одна из констант <code>DRAG_START_ON</code> выше.
   * @param flingState    <code>FLING_NONE</code> или <code>FLING_REMOVE</code>.
   * @param flingHandleId идентификатор <code>View</code>, касание которого удаляет элемент.
   */
  public DragSortTouchController(DragSortListView listView, int dragHandleId, int dragState, int flingState, int flingHandleId)
  {
    this(listView, dragHandleId, dragState, flingState, flingHandleId, 0);
  }

  /**
   * @param listView       уже настроенный {@link DragSortListView}.
   * @param dragHandleId   идентификатор {@link View}, за который начинается перетаскивание;
   *                       0, если это сам элемент списка.
   * @param dragState      одна из констант <code>DRAG_START_ON</code> выше.
   * @param flingState     <code>FLING_NONE</code> или <code>FLING_REMOVE</code>.
   * @param flingHandleId  идентификатор <code>View</code>, касание которого удаляет элемент.
   * @param removeHandleId идентификатор <code>View</code>, за который элемент удаляется свайпом.
   */
  public DragSortTouchController(DragSortListView listView, int dragHandleId, int dragState, int flingState, int flingHandleId, int removeHandleId)
  {
    super(listView);
    this.listView = listView;
    this.gestureDetector = new GestureDetector(listView.getContext(), this);
    this.flingDetector = new GestureDetector(listView.getContext(), this.flingListener);
    // Long press is turned off here so that only the main detector reports long presses.
    this.flingDetector.setIsLongpressEnabled(false);

    this.touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();

    this.dragHandleId = dragHandleId;
    this.flingHandleId = flingHandleId;
    this.removeHandleId = removeHandleId;
    setFlingState(flingState);
    setDragState(dragState);
  }

  /**
   * @param listView     уже настроенный {@link DragSortListView}.
   * @param dragHandleId идентификатор {@link View}, за который начинается перетаскивание;
   *                     0, если это сам элемент списка.
   * @param dragState    одна из констант <code>DRAG_START_ON</code> выше.
   * @param flingState   <code>FLING_NONE</code> или <code>FLING_REMOVE</code>.
   */
  public DragSortTouchController(DragSortListView listView, int dragHandleId, int dragState, int flingState)
  {
    this(listView, dragHandleId, dragState, flingState, 0);
  }

  public static boolean getSortEnabled(DragSortTouchController controller) {
    return controller.sortEnabled;
  }

  public static boolean isDragging(DragSortTouchController controller) {
    return controller.dragging;
  }

  public static DragSortListView getListView(DragSortTouchController controller) {
    return controller.listView;
  }

  public static int getDragDelta(DragSortTouchController controller) {
    return controller.dragDelta;
  }

  /**
   * Returns its argument so the call can be used inside an expression.
   */
  public static boolean setDragging(DragSortTouchController controller, boolean dragging) {
    controller.dragging = dragging;
    return dragging;
  }

  public void setDragState(int dragState) {
    this.dragState = dragState;
  }

  public void setRemoveHandleId(int removeHandleId) {
    this.removeHandleId = removeHandleId;
  }

  public void setRemoveEnabled(boolean enabled) {
    this.removeEnabled = enabled;
  }

  public void setFlingState(int flingState) {
    this.flingState = flingState;
  }

  public boolean isSortEnabled() {
    return this.sortEnabled;
  }

  public boolean isRemoveEnabled() {
    return this.removeEnabled;
  }

  public int getDragState() {
    return this.dragState;
  }

  public int getFlingState() {
    return this.flingState;
  }

  public void setFlingHandleId(int id) {
    this.flingHandleId = id;
  }

  public void setDragHandleId(int id) {
    this.dragHandleId = id;
  }

  public void setSortEnabled(boolean enabled) {
    this.sortEnabled = enabled;
  }

  public int getRemoveHandlePosition(MotionEvent ev)
  {
    return getHandlePosition(ev, this.removeHandleId);
  }

  public int getDragHandlePosition(MotionEvent ev) {
    return getHandlePosition(ev);
  }

  public int getFlingRemovePosition(MotionEvent ev) {
    // Only FLING_REMOVE yields a position. FLING_NONE always gives INVALID_POSITION.
    if (this.flingState == FLING_REMOVE) {
      return getRemoveHandlePosition(ev);
    }

    return INVALID_POSITION;
  }

  /**
   * The two mode branches exclude each other because they test dragging oppositely. Sorting
   * without a swipe gives 12 (0x4|0x8), and a remove swipe gives 3 (0x1|0x2). With neither flag
   * enabled the mode is 0. The position passed to the list has the header count subtracted.
   */
  public boolean startDrag(int position, int deltaX, int deltaY)
  {
    int mode = 0;
    if ((this.sortEnabled) && (!this.dragging)) {
      mode |= 12;
    }

    if ((this.removeEnabled) && (this.dragging)) {
      mode |= 0x1;
      mode |= 0x2;
    }

    this.dragStarted = this.listView.startDrag(position - this.listView.getHeaderViewsCount(), mode, deltaX, deltaY);

    return this.dragStarted;
  }

  /**
   * Tracks the float view's horizontal position only while a remove swipe is active.
   */
  @Override
  public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint)
  {
    if ((this.removeEnabled) && (this.dragging))
      this.dragDelta = floatPoint.x;
  }

  public int getHandlePosition(MotionEvent ev) {
    return getHandlePosition(ev, this.dragHandleId);
  }

  /**
   * Returns the list position, or INVALID_POSITION when the touch misses the handle. With 1
   * header, 1 footer and a count of 10, only positions 1 to 8 are accepted.
   */
  public int getHandlePosition(MotionEvent ev, int handleId) {
    int x = (int)ev.getX();
    int y = (int)ev.getY();

    int pos = this.listView.pointToPosition(x, y);
    if (pos != INVALID_POSITION) {
      int numHeaders = this.listView.getHeaderViewsCount();
      int numFooters = this.listView.getFooterViewsCount();
      int count = this.listView.getCount();

      if ((pos < numHeaders) || (pos >= count - numFooters)) {
        pos = INVALID_POSITION;
      }
      else {
        // pointToPosition gives an adapter position, so firstVisiblePosition is subtracted to get
        // the child index.
        View v = this.listView.getChildAt(pos - this.listView.getFirstVisiblePosition());

        int rawX = (int)ev.getRawX();
        int rawY = (int)ev.getRawY();
        // A handle id of 0 means the whole row; a row without that id yields INVALID_POSITION.
        View dragBox = handleId == 0 ? v : v.findViewById(handleId);

        if (dragBox != null) {
          dragBox.getLocationOnScreen(this.screenLocation);

          // Uses raw screen coordinates with strict comparisons, so a touch on the handle's exact
          // edge is rejected.
          if ((rawX > this.screenLocation[0]) && (rawY > this.screenLocation[1]) && (rawX < this.screenLocation[0] + dragBox.getWidth()) && (rawY < this.screenLocation[1] + dragBox.getHeight()))
          {
            // downX and downY change only when a handle is hit.
            this.downX = v.getLeft();
            this.downY = v.getTop();
          }
          else
          {
            pos = INVALID_POSITION;
          }
        }
        else pos = INVALID_POSITION;
        
      }
    }
    return pos;
  }

  /**
   * tapPosition, dragPosition and any immediate drag are resolved first, and then the per-gesture
   * flags are reset.
   */
  @Override
  public boolean onDown(MotionEvent ev) {
    if ((this.removeEnabled) && (this.flingState == FLING_NONE)) {
      // Computed only for FLING_NONE, the only mode in which onSingleTapUp uses it.
      this.tapPosition = getHandlePosition(ev, this.flingHandleId);
    }
    this.dragPosition = getDragHandlePosition(ev);

    if ((this.dragPosition != INVALID_POSITION) && (this.dragState == DRAG_START_ON_DOWN)) {
      // The offset is the finger's position within the row: a touch at y=130 on a row whose top is
      // 100 gives deltaY 30.
      startDrag(this.dragPosition, (int)ev.getX() - this.downX, (int)ev.getY() - this.downY);
    }

    // Runs after the possible startDrag above, so that drag was started with dragging as left by
    // the previous gesture's up or cancel.
    this.dragging = false;
    this.allowDrag = true;
    this.dragDelta = 0;

    this.removePosition = getFlingRemovePosition(ev);

    return true;
  }

  /**
   * Flings on the main detector are ignored; fling removal goes through flingListener.
   */
  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
  {
    return false;
  }

  /**
   * The long-press event is not used; lastX and lastY, stored on ACTION_DOWN, give the drag
   * offset.
   */
  @Override
  public void onLongPress(MotionEvent ev) {
    if ((this.dragPosition != INVALID_POSITION) && (this.dragState == DRAG_START_ON_LONG_PRESS)) {
      // 0 is the platform's long-press haptic constant.
      this.listView.performHapticFeedback(0);
      startDrag(this.dragPosition, this.lastX - this.downX, this.lastY - this.downY);
    }
  }

  /**
   * e1 is the down event and e2 the current one, so movement is measured from the start of the
   * gesture. With a touchSlop of 8, a move of dx=3, dy=12 counts as vertical.
   */
  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    if ((e1 != null) && (e2 != null)) {
      int x1 = (int)e1.getX();
      int y1 = (int)e1.getY();
      int x2 = (int)e2.getX();
      int y2 = (int)e2.getY();
      int deltaX = x2 - this.downX;
      int deltaY = y2 - this.downY;
      // allowDrag and dragStarted limit this decision to at most one drag start per gesture.
      if ((this.allowDrag) && (!this.dragStarted) && ((this.dragPosition != INVALID_POSITION) || (this.removePosition != INVALID_POSITION)))
      {
        if (this.dragPosition != INVALID_POSITION) {
          // With DRAG_START_ON_MOVE, vertical movement beyond the slop starts a drag, but only
          // while sorting is enabled.
          if ((this.dragState == DRAG_START_ON_MOVE) && (Math.abs(y2 - y1) > this.touchSlop) && (this.sortEnabled))
          {
            startDrag(this.dragPosition, deltaX, deltaY);
          }
          else if ((this.dragState != DRAG_START_ON_DOWN) && (Math.abs(x2 - x1) > this.touchSlop) && (this.removeEnabled))
          {
            // Set before startDrag so the remove flags are included.
            this.dragging = true;

            startDrag(this.removePosition, deltaX, deltaY);
          }
        } else if (this.removePosition != INVALID_POSITION) {
          if ((Math.abs(x2 - x1) > this.touchSlop) && (this.removeEnabled))
          {
            this.dragging = true;
            startDrag(this.removePosition, deltaX, deltaY);
          }
          else if (Math.abs(y2 - y1) > this.touchSlop) {
            // A vertical move on a remove-only row gives up on dragging, so the list can scroll
            // instead.
            this.allowDrag = false;
          }
        }
      }
    }
    // Returns false so the scroll is not reported as consumed.
    return false;
  }

  @Override
  public void onShowPress(MotionEvent ev)
  {
  }

  /**
   * Tap removal only works in FLING_NONE mode, on the row whose fling handle was hit in onDown.
   */
  @Override
  public boolean onSingleTapUp(MotionEvent ev) {
    if ((this.removeEnabled) && (this.flingState == FLING_NONE) && (this.tapPosition != INVALID_POSITION)) {
      // Header rows are subtracted to turn the list position into an item index.
      this.listView.removeItem(this.tapPosition - this.listView.getHeaderViewsCount());
    }

    return true;
  }

  /**
   * Always returns false so the list still handles every event itself. Events are skipped while
   * the list has dragging disabled or has intercepted the gesture.
   */
  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouch(View v, MotionEvent ev)
  {
    if (this.listView.isDragEnabled() && !this.listView.listViewIntercepted()) {
      this.gestureDetector.onTouchEvent(ev);
      // The fling detector only sees events while removal is on, after a drag has started in
      // FLING_REMOVE mode.
      if ((this.removeEnabled) && (this.dragStarted) && (this.flingState == FLING_REMOVE)) {
        this.flingDetector.onTouchEvent(ev);
      }

      switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        // Stored for onLongPress, which receives no usable coordinates.
        case MotionEvent.ACTION_DOWN:
          this.lastX = (int)ev.getX();
          this.lastY = (int)ev.getY();
          break;
        case MotionEvent.ACTION_UP:
          if ((this.removeEnabled) && (this.dragging)) {
            // A swipe past half the width finishes the removal: with width 1080, a dragDelta of
            // -600 gives 600 > 540. The division is integer division.
            int delta = Math.abs(this.dragDelta);
            if (delta > this.listView.getWidth() / 2) {
              this.listView.stopDragWithVelocity(true, 0.0F);
            }
          }
          // далее как при ACTION_CANCEL
        case MotionEvent.ACTION_CANCEL:
          // Clears the per-gesture flags so the next down starts fresh.
          this.dragging = false;
          this.dragStarted = false;
          break;
        default:
          break;
      }
    }
    return false;
  }
}
