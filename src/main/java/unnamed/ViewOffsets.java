/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor's. accumulateOffset
 * builds a matrix from each view's position, its parent's scroll and its own transform along the
 * parent chain. mapRectToAncestor applies that matrix and rounds. The matrix is cached per thread
 * and reset to identity on each reuse.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewOffsets {

    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectCache = new ThreadLocal();
    public static final Matrix identityMatrix = new Matrix();

    public static void mapRectToAncestor(ViewGroup ancestor, View desc, Rect rect) {
        Matrix matrix = (Matrix) matrixCache.get();
        if (matrix == null) {
            matrixCache.set((matrix = new Matrix()));
        } else {
            matrix.set(identityMatrix);
        }
        accumulateOffset(ancestor, desc, matrix);
        RectF rectf = (RectF) rectCache.get();
        if (rectf == null) rectf = new RectF();
        rectf.set(rect);
        matrix.mapRect(rectf);
        // Adds 0.5 before truncating, so positive edges round half up: 10.4 becomes 10 and 10.5
        // becomes 11.
        rect.set((int) (rectf.left + .5f), (int) (rectf.top + .5f), (int) (rectf.right + .5f), (int) (rectf.bottom + .5f));
    }

    public static void accumulateOffset(ViewParent parent, View child, Matrix matrix) {
        ViewParent p = child.getParent();
        if (p instanceof View && p != parent) {
            View view = (View) p;
            // Recursing before adding this view's terms orders the matrix from the ancestor down,
            // so points pass through the innermost offsets first. Recursion stops at the given
            // parent, whose own offset is never added.
            accumulateOffset(parent, view, matrix);
            matrix.preTranslate(-view.getScrollX(), -view.getScrollY());
        }
        matrix.preTranslate(child.getLeft(), child.getTop());
        if (Build.VERSION.SDK_INT >= 11 && !child.getMatrix().isIdentity()) {
            matrix.preConcat(child.getMatrix());
        }
    }
}
