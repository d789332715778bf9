/*
 * Access to a parent's children: fetch one by index, remove one, or lay one out at a position and
 * size.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

public interface ChildViewAccess {
    View getChildAt(int index);

    void removeChildView(View view);

    void layoutChild(View child, Point position, Point size);
}
