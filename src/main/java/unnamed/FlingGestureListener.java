/*
 * Handles a fling while removal is enabled and a drag is active. A horizontal fling faster than
 * 500 stops the owner's list drag with that velocity, unless the drag has already moved more than
 * a fifth of the list width the opposite way. Dragging is then cleared.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final DragSortTouchController owner;

    public FlingGestureListener(DragSortTouchController owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (owner.isRemoveEnabled()) {
            if (DragSortTouchController.isDragging(owner)) {
                // For a list 1000 wide the limit is 200: a rightward fling stops the drag unless
                // the delta is -200 or less.
                int maxWidth = DragSortTouchController.getListView(owner).getWidth() / 5;
                if (velocityX > 500F) {
                    if (DragSortTouchController.getDragDelta(owner) > -maxWidth) {
                        DragSortTouchController.getListView(owner).stopDragWithVelocity(true, velocityX);
                    }
                } else if (velocityX < -500F) {
                    if (DragSortTouchController.getDragDelta(owner) < maxWidth) {
                        DragSortTouchController.getListView(owner).stopDragWithVelocity(true, velocityX);
                    }
                }

                DragSortTouchController.setDragging(owner, false);
            }
        }
        // The event is never consumed, and dragging is cleared even when no stop was issued.
        return false;
    }
}
