package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import ru.com.fendania.zulumobile.utils.PointD;
import ru.com.fendania.zulumobile.utils.RectD;
import ru.com.fendania.zulumobile.utils.RectL;

/**
 * Cohen-Sutherland style tests of whether a segment touches an axis-aligned rectangle, in int,
 * long and double variants. Every comparison is strict, so points on the border count as inside.
 * The rectangle is expected with top <= bottom and left <= right.
 */
public class SegmentClipper {
    // region code of a point: 8 above top, 4 below bottom, 2 right of right, 1 left of left, 0 inside
    public static int outcode(Point p, final Rect r) {
        // The else-if chains make 8/4 and 2/1 exclusive, so the sum is a bit set. A point above
        // and to the right gives 10.
        int outcode = 0;
        if (p.y<r.top)
            outcode += 8;
        else if (p.y>r.bottom)
            outcode += 4;
        if (p.x>r.right)
            outcode += 2;
        else if (p.x<r.left)
            outcode += 1;
        return outcode;
    }

    public static int outcode(PointD p, final RectD r) {
        int outcode = 0;
        if (p.y<r.top)
            outcode += 8;
        else if (p.y>r.bottom)
            outcode += 4;
        if (p.x>r.right)
            outcode += 2;
        else if (p.x<r.left)
            outcode += 1;
        return outcode;
    }

    /**
     * Same codes, with the rectangle given as four separate bounds.
     */
    public static int outcode(PointD p, double left, double top, double right, double bottom) {
        int outcode = 0;
        if (p.y<top)
            outcode += 8;
        else if (p.y>bottom)
            outcode += 4;
        if (p.x>right)
            outcode += 2;
        else if (p.x<left)
            outcode += 1;
        return outcode;
    }

    public static int outcode(int x, int y, final Rect r) {
        int outcode = 0;
        if (y<r.top)
            outcode += 8;
        else if (y>r.bottom)
            outcode += 4;
        if (x>r.right)
            outcode += 2;
        else if (x<r.left)
            outcode += 1;
        return outcode;
    }

    public static int outcode(double x, double y, final RectD r) {
        int outcode = 0;
        if (y<r.top)
            outcode += 8;
        else if (y>r.bottom)
            outcode += 4;
        if (x>r.right)
            outcode += 2;
        else if (x<r.left)
            outcode += 1;
        return outcode;
    }

    public static int outcode(long x, long y, final RectL r) {
        int outcode = 0;
        if (y<r.top)
            outcode += 8;
        else if (y>r.bottom)
            outcode += 4;
        if (x>r.right)
            outcode += 2;
        else if (x<r.left)
            outcode += 1;
        return outcode;
    }

    /**
     * True if any part of the segment lies in clip. Checks run from cheapest to costliest, and the
     * second outcode is only computed when the first point is outside.
     */
    public static boolean intersects(Point point1, Point point2, Rect clip) {
        // p1 or p2 or both are in clip?
        int out1=outcode(point1, clip);
        if (out1==0)
            return true;
        int out2=outcode(point2, clip);
        if (out2==0)
            return true;
        // if both are on the same side outside clip, they're out.
        if ((out1&out2)!=0)
            return false;
        // if both are outside clip on exactly opposite sides,
        // the segment crosses clip
        if (out1+out2==12)
            return true;
        // The AND test must run before these sums. After it, 12 can only be 8+4 and 3 only 2+1.
        // Each is a straddle whose other coordinate stays inside the band.
        if (out1+out2==3)
            return true;
        // check crossing with the clip edges
        return crossesRectEdges(clip, point1.x, point1.y, point2.x, point2.y);
    }

    /**
     * Double variant of the same test.
     */
    public static boolean intersects(PointD point1, PointD point2, RectD clip) {
        // p1 or p2 or both are in clip?
        int out1=outcode(point1, clip);
        if (out1==0)
            return true;
        int out2=outcode(point2, clip);
        if (out2==0)
            return true;
        // if both are on the same side outside clip, they're out.
        if ((out1&out2)!=0)
            return false;
        // if both are outside clip on exactly opposite sides,
        // the segment crosses clip
        if (out1+out2==12)
            return true;
        if (out1+out2==3)
            return true;
        // check crossing with the clip edges
        return crossesRectEdges(clip, point1.x, point1.y, point2.x, point2.y);
    }

    public static boolean intersects(double x1, double y1, double x2, double y2, RectD clip) {
        // p1 or p2 or both are in clip?
        int out1=outcode(x1, y1, clip);
        if (out1==0)
            return true;
        int out2=outcode(x2, y2, clip);
        if (out2==0)
            return true;
        // if both are on the same side outside clip, they're out.
        if ((out1&out2)!=0)
            return false;
        // if both are outside clip on exactly opposite sides,
        // the segment crosses clip
        if (out1+out2==12)
            return true;
        if (out1+out2==3)
            return true;
        // check crossing with the clip edges
        return crossesRectEdges(clip, x1, y1, x2, y2);
    }

    /**
     * Bounds variant. Its edge test takes the bounds in left, top, right, bottom order.
     */
    public static boolean intersects(PointD p1, PointD p2, double left, double top, double right, double bottom) {
        // p1 or p2 or both are in clip?
        int out1=outcode(p1, left, top, right, bottom);
        if (out1==0)
            return true;
        int out2=outcode(p2, left, top, right, bottom);
        if (out2==0)
            return true;
        // if both are on the same side outside clip, they're out.
        if ((out1&out2)!=0)
            return false;
        // if both are outside clip on exactly opposite sides,
        // the segment crosses clip
        if (out1+out2==12)
            return true;
        if (out1+out2==3)
            return true;
        // check crossing with the clip edges
        return segmentsCross(left, top, right, bottom, p1.x, p1.y, p2.x, p2.y);
    }

    public static boolean intersects(int x1, int y1, int x2, int y2, Rect clip) {
        // p1 or p2 or both are in clip?
        int out1=outcode(x1, y1, clip);
        if (out1==0)
            return true;
        int out2=outcode(x2, y2, clip);
        if (out2==0)
            return true;
        // if both are on the same side outside clip, they're out.
        if ((out1&out2)!=0)
            return false;
        // if both are outside clip on exactly opposite sides,
        // the segment crosses clip
        if (out1+out2==12)
            return true;
        if (out1+out2==3)
            return true;
        // check crossing with the clip edges
        return crossesRectEdges(clip, x1, y1, x2, y2);
    }

    /**
     * Long variant of the same test.
     */
    public static boolean intersects(long x1, long y1, long x2, long y2, RectL clip) {
        // p1 or p2 or both are in clip?
        int out1=outcode(x1, y1, clip);
        if (out1==0)
            return true;
        int out2=outcode(x2, y2, clip);
        if (out2==0)
            return true;
        // if both are on the same side outside clip, they're out.
        if ((out1&out2)!=0)
            return false;
        // if both are outside clip on exactly opposite sides,
        // the segment crosses clip
        if (out1+out2==12)
            return true;
        if (out1+out2==3)
            return true;
        // check crossing with the clip edges
        return crossesRectEdges(clip, x1, y1, x2, y2);
    }

    // true if segment (x1,y1)-(x2,y2) crosses one of the rectangle edges;
    // param is the position on the edge, u the position on the segment
    public static boolean crossesRectEdges(final Rect r, double x1, double y1, double x2, double y2) {
        // Each edge is a start point plus the direction (xDiff, goDown). yDiff and goRight place
        // (x1,y1) relative to that start. One fraction places the crossing on the edge and the
        // other on the segment, and both must lie in [0,1].
        double param, u;
        double dx = x2 - x1;
        double dy = y2 - y1;
        // top edge
        double yDiff = y1 - r.top;
        // The cast makes the subtraction happen in double, so wide int rectangles cannot overflow.
        double xDiff = (double) r.right - r.left;
        double goRight = x1 - r.left;
        // Always zero, because the top edge is horizontal.
        double goDown = (double) r.top - r.top;
        // Example: a 0,0,10,10 rect and the segment (-2,6)-(6,-2) give denom 80, param 0.75 and u
        // 0.4. The crossing is at (4,0) on the top edge.
        double denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        // A segment parallel to this edge makes denom zero. The quotients become infinite or NaN
        // and the range test fails, so this edge is not counted.
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // bottom edge
        yDiff = y1 - r.bottom;
        xDiff = (double) r.right - r.left;
        goRight = x1 - r.left;
        goDown = (double) r.bottom - r.bottom;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // left edge
        yDiff = y1 - r.bottom;
        // The side edges start at the bottom corner and run up by top - bottom, so yDiff is
        // measured from r.bottom.
        xDiff = (double) r.left - r.left;
        goRight = x1 - r.left;
        goDown = (double) r.top - r.bottom;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // right edge
        yDiff = y1 - r.bottom;
        xDiff = (double) r.right - r.right;
        goRight = x1 - r.right;
        goDown = (double) r.top - r.bottom;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        return param>=0 && param<=1 && u>=0 && u<=1;
    }

    public static boolean crossesRectEdges(final RectL r, long x1, long y1, long x2, long y2) {
        double param, u;
        double dx = x2 - x1;
        double dy = y2 - y1;
        // top edge
        double yDiff = (double) y1 - r.top;
        double xDiff = (double) r.right - r.left;
        double goRight = (double) x1 - r.left;
        double goDown = (double) r.top - r.top;
        double denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // bottom edge
        yDiff = (double) y1 - r.bottom;
        xDiff = (double) r.right - r.left;
        goRight = (double) x1 - r.left;
        goDown = (double) r.bottom - r.bottom;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // left edge
        yDiff = (double) y1 - r.bottom;
        xDiff = (double) r.left - r.left;
        goRight = (double) x1 - r.left;
        goDown = (double) r.top - r.bottom;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // right edge
        yDiff = (double) y1 - r.bottom;
        xDiff = (double) r.right - r.right;
        goRight = (double) x1 - r.right;
        goDown = (double) r.top - r.bottom;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        return param>=0 && param<=1 && u>=0 && u<=1;
    }

    /**
     * Same four edge tests on a double rectangle, so no casts are needed.
     */
    public static boolean crossesRectEdges(final RectD r, double x1, double y1, double x2, double y2) {
        double param, u;
        double dx = x2 - x1;
        double dy = y2 - y1;
        // top edge
        double yDiff = y1 - r.top;
        double xDiff = r.right - r.left;
        double goRight = x1 - r.left;
        double goDown = r.top - r.top;
        double denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // bottom edge
        yDiff = y1 - r.bottom;
        xDiff = r.right - r.left;
        goRight = x1 - r.left;
        goDown = r.bottom - r.bottom;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // left edge
        yDiff = y1 - r.bottom;
        xDiff = r.left - r.left;
        goRight = x1 - r.left;
        goDown = r.top - r.bottom;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // right edge
        yDiff = y1 - r.bottom;
        xDiff = r.right - r.right;
        goRight = x1 - r.right;
        goDown = r.top - r.bottom;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        return param>=0 && param<=1 && u>=0 && u<=1;
    }

    // rectangle (x1,y1)-(x2,y2) given as left, top, right, bottom; segment (x3,y3)-(x4,y4)
    public static boolean segmentsCross(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
        // Same edge tests as crossesRectEdges. The top and bottom edges start at x1 on rows y1 and
        // y2. The left and right edges start at (x1,y2) and (x2,y2) and run up to y1.
        double param, u;
        double dx = x4 - x3;
        double dy = y4 - y3;
        // top edge
        double yDiff = y3 - y1;
        double xDiff = x2 - x1;
        double goRight = x3 - x1;
        double goDown = y1 - y1;
        double denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // bottom edge
        yDiff = y3 - y2;
        xDiff = x2 - x1;
        goRight = x3 - x1;
        goDown = y2 - y2;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // left edge
        yDiff = y3 - y2;
        xDiff = x1 - x1;
        goRight = x3 - x1;
        goDown = y1 - y2;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        if (param>=0 && param<=1 && u>=0 && u<=1) {
            return true;
        }

        // right edge
        yDiff = y3 - y2;
        xDiff = x2 - x2;
        goRight = x3 - x2;
        goDown = y1 - y2;
        denom = goDown*dx - xDiff*dy;
        param = (yDiff*xDiff - goRight*goDown)/denom;
        u = (yDiff*dx - goRight*dy)/denom;
        return param>=0 && param<=1 && u>=0 && u<=1;
    }
}
