package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Makes the view that floats under the finger while a list item is dragged: a picture of the
 * item.
 */
public class FloatViewManager {
    public final ListView listView;

    public FloatViewManager(ListView listView) {
        this.listView = listView;
    }

    /** A picture of the item at position, or null when that item is off screen. */
    public View onCreateFloatView(int position) {
        View item = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (item == null) return null;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, item.getWidth()), Math.max(1, item.getHeight()),
                Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(bitmap));
        ImageView floatView = new ImageView(listView.getContext());
        floatView.setImageBitmap(bitmap);
        return floatView;
    }

    /** Told each time the float view moves; floatPoint is its top left, touchPoint the finger. */
    public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint) {
    }
}
