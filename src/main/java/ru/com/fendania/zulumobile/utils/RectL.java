/*
 * A rectangle held as four public 64-bit longs: left and top are inclusive, right and bottom are
 * exclusive. It offers geometry queries (contains, intersects), in-place edits (offset, inflate,
 * union, intersect, scale, moveTo), several text forms and Parcel support. Every mutator changes
 * this instance, and no method checks the argument order. A rectangle counts as empty when left >=
 * right or top >= bottom, and the containment and union methods treat empty rectangles specially.
 * parse reads the four values from a string matched by RectLPattern, groups 1 to 4.
 */
package ru.com.fendania.zulumobile.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CheckResult;

import java.io.PrintWriter;
import java.util.regex.Matcher;

import unnamed.RectLCreator;
import unnamed.RectLPattern;

public final class RectL implements Parcelable {
    public long left;
    public long top;
    public long right;
    public long bottom;

    public RectL() {
    }

    public RectL(long l, long t, long r, long b) {
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
    }

    /**
     * A null source gives an all-zero rectangle rather than a NullPointerException.
     */
    public RectL(RectL r) {
        if (r == null) {
            this.bottom = 0;
            this.right = 0;
            this.top = 0;
            this.left = 0;
        } else {
            this.left = r.left;
            this.top = r.top;
            this.right = r.right;
            this.bottom = r.bottom;
        }
    }

    /**
     * Inverted rectangles are empty too: (0,0,0,5) has zero width and (5,0,2,5) has negative
     * width, so both return true.
     */
    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    public final long width() {
        return this.right - this.left;
    }

    public final long height() {
        return this.bottom - this.top;
    }

    /**
     * The arithmetic shift rounds toward negative infinity: (1+4)>>1 is 2 and (-1+0)>>1 is -1. The
     * long sum can overflow for coordinates near the long limits.
     */
    public final long centerX() {
        return (this.left + this.right) >> 1;
    }

    public final long centerY() {
        return (this.top + this.bottom) >> 1;
    }

    /**
     * The long sum is converted to float before halving, so (1+4) gives 2.5, but coordinates
     * beyond about 2^24 lose precision.
     */
    public final float exactCenterX() {
        return (this.left + this.right) * 0.5f;
    }

    public final float exactCenterY() {
        return (this.top + this.bottom) * 0.5f;
    }

    public void setEmpty() {
        this.bottom = 0;
        this.top = 0;
        this.right = 0;
        this.left = 0;
    }

    public void setCoords(long l, long t, long r, long b) {
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
    }

    /**
     * Unlike the copy constructor, src must not be null.
     */
    public void set(RectL src) {
        this.left = src.left;
        this.top = src.top;
        this.right = src.right;
        this.bottom = src.bottom;
    }

    // Сдвигает прямоугольник целиком на dx и dy.
    public void offset(long dx, long dy) {
        this.left += dx;
        this.top += dy;
        this.right += dx;
        this.bottom += dy;
    }

    /**
     * An empty rectangle contains no point, and the right and bottom edges are excluded:
     * (0,0,10,10) contains (9,9) but not (10,10).
     */
    public boolean contains(long x, long y) {
        return this.left < this.right && this.top < this.bottom
                && x >= this.left && x < this.right && y >= this.top && y < this.bottom;
    }

    /**
     * Edges compare inclusively, so a rectangle contains an equal one. Only this rectangle is
     * tested for emptiness, not the given bounds.
     */
    public boolean contains(long l, long t, long r, long b) {
        return this.left < this.right && this.top < this.bottom && this.left <= l && this.top <= t
                && this.right >= r && this.bottom >= b;
    }

    public boolean contains(RectL rect) {
        return this.left < this.right && this.top < this.bottom && this.left <= rect.left
                && this.top <= rect.top && this.right >= rect.right
                && this.bottom >= rect.bottom;
    }

    /**
     * On overlap, this is clamped to the shared area and true is returned; otherwise this is left
     * unchanged. Touching edges do not count: (0,0,10,10) against (5,5,20,20) becomes (5,5,10,10),
     * while against (10,0,20,10) it returns false.
     */
    @CheckResult
    public boolean intersect(long left, long top, long right, long bottom) {
        if (this.left < right && left < this.right && this.top < bottom && top < this.bottom) {
            if (this.left < left) {
                this.left = left;
            }
            if (this.top < top) {
                this.top = top;
            }
            if (this.right > right) {
                this.right = right;
            }
            if (this.bottom > bottom) {
                this.bottom = bottom;
            }
            return true;
        }
        return false;
    }

    @CheckResult
    public boolean intersect(RectL r) {
        return intersect(r.left, r.top, r.right, r.bottom);
    }

    /**
     * Writes the overlap of a and b into this, with the same test as intersect. When they do not
     * overlap, this keeps its old values and false is returned.
     */
    @CheckResult
    public boolean setIntersection(RectL a, RectL b) {
        if (a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom) {
            this.left  = Math.max(a.left,  b.left);
            this.top   = Math.max(a.top,   b.top);
            this.right = Math.min(a.right, b.right);
            this.bottom= Math.min(a.bottom, b.bottom);
            return true;
        }
        return false;
    }

    /**
     * Same strict overlap test as intersect, but nothing is modified.
     */
    public boolean intersects(long left, long top, long right, long bottom) {
        return this.left < right && left < this.right && this.top < bottom && top < this.bottom;
    }

    public static boolean intersects(RectL a, RectL b) {
        return a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom;
    }

    /**
     * An empty argument is ignored. An empty this is replaced by the argument. Otherwise this
     * grows to the bounding box: (0,0,5,5) with (3,-2,8,4) gives (0,-2,8,5).
     */
    public void union(long left, long top, long right, long bottom) {
        if (left < right && top < bottom) {
            if (this.left < this.right && this.top < this.bottom) {
                if (this.left > left) {
                    this.left = left;
                }
                if (this.top > top) {
                    this.top = top;
                }
                if (this.right < right) {
                    this.right = right;
                }
                if (this.bottom < bottom) {
                    this.bottom = bottom;
                }
            } else {
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
            }
        }
    }

    public void union(RectL r) {
        union(r.left, r.top, r.right, r.bottom);
    }

    /**
     * Grows the bounds without checking emptiness. The point becomes the exclusive edge:
     * (0,0,10,10) with (12,3) gets right 12, yet contains(12,3) is then false.
     */
    public void includePoint(long x, long y) {
        if (x < this.left) {
            this.left = x;
        } else if (x > this.right) {
            this.right = x;
        }
        if (y < this.top) {
            this.top = y;
        } else if (y > this.bottom) {
            this.bottom = y;
        }
    }

    // Раздвигает каждую сторону наружу на dx и dy.
    public void inflate(long dx, long dy) {
        // Negative dx or dy shrinks the rectangle instead.
        this.left -= dx;
        this.top -= dy;
        this.right += dx;
        this.bottom += dy;
    }

    /**
     * Swaps inverted pairs so that left <= right and top <= bottom: (10,0,2,5) becomes (2,0,10,5).
     */
    public void sort() {
        long tmp;
        if (this.left > this.right) {
            tmp = this.left;
            this.left = this.right;
            this.right = tmp;
        }
        if (this.top > this.bottom) {
            tmp = this.top;
            this.top = this.bottom;
            this.bottom = tmp;
        }
    }

    @Override
    public String toString() {
        return new StringBuilder(32)
                .append("Rect(").append(left).append(", ").append(top)
                .append(" - ").append(right).append(", ").append(bottom)
                .append(")")
                .toString();
    }

    /**
     * Gives the form "[left,top][right,bottom]", for example "[0,0][10,20]".
     */
    public String toCompactString() {
        return appendTo(new StringBuilder(32));
    }

    public String appendTo(StringBuilder out) {
        // The builder is cleared first, so any earlier content in a reused builder is dropped from
        // the result.
        out.setLength(0);
        out.append('[');
        out.append(left);
        out.append(',');
        out.append(top);
        out.append("][");
        out.append(right);
        out.append(',');
        out.append(bottom);
        out.append(']');
        return out.toString();
    }

    public String toSpacedString() {
        return new StringBuilder(32)
                .append(left).append(' ').append(top).append(' ')
                .append(right).append(' ').append(bottom)
                .toString();
    }

    /**
     * Writes the same "[l,t][r,b]" form as appendTo, with no newline.
     */
    public void print(PrintWriter pw) {
        pw.print('[');
        pw.print(left);
        pw.print(',');
        pw.print(top);
        pw.print("][");
        pw.print(right);
        pw.print(',');
        pw.print(bottom);
        pw.print(']');
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (RectL.class != o.getClass()) return false;
        RectL r = (RectL) o;
        return left == r.left && top == r.top && right == r.right && bottom == r.bottom;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR of its high and low halves. The halves are
        // combined in the order bottom, left, right, top, so equal rectangles always hash alike.
        int result = 31 + (int) (bottom ^ (bottom >>> 32));
        result = 31 * result + (int) (left ^ (left >>> 32));
        result = 31 * result + (int) (right ^ (right >>> 32));
        result = 31 * result + (int) (top ^ (top >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order left, top, right, bottom; readFromParcel must read them in
     * this same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(left);
        out.writeLong(top);
        out.writeLong(right);
        out.writeLong(bottom);
    }

    /**
     * Overwrites this instance with the next four longs from the parcel.
     */
    public void readFromParcel(Parcel in) {
        left   = in.readLong();
        top    = in.readLong();
        right  = in.readLong();
        bottom = in.readLong();
    }

    public static final Creator<RectL> CREATOR = new RectLCreator();

    /**
     * Returns null unless the whole string matches the pattern. Groups 1 to 4 become left, top,
     * right and bottom, and Long.parseLong throws NumberFormatException when a group is not a
     * valid long.
     */
    public static RectL parse(String coordinates) {
        Matcher matcher = RectLPattern.matcher(coordinates);
        if (!matcher.matches()) {
            return null;
        }
        long left = Long.parseLong(matcher.group(1));
        long top = Long.parseLong(matcher.group(2));
        long right = Long.parseLong(matcher.group(3));
        long bottom = Long.parseLong(matcher.group(4));
        return new RectL(left, top, right, bottom);
    }

    /**
     * Rounds by adding 0.5 and truncating toward zero: 3*1.5 gives 4.5+0.5, so 5, while -3*1.5
     * gives -4.5+0.5, so -4. A scale of exactly 1 is skipped, and the math is done in float.
     */
    public void scale(float scale) {
        if (scale != 1.0f) {
            this.left = (long) (this.left * scale + 0.5f);
            this.top = (long) (this.top * scale + 0.5f);
            this.right = (long) (this.right * scale + 0.5f);
            this.bottom = (long) (this.bottom * scale + 0.5f);
        }
    }

    /**
     * Rounds left and top up and right and bottom down, so the result stays inside the exactly
     * scaled area: (1,1,5,5) at 0.5 gives (1,1,2,2).
     */
    public void scaleInward(float scale) {
        if (scale != 1.0f) {
            this.left = (long) Math.ceil(this.left * scale);
            this.top = (long) Math.ceil(this.top * scale);
            this.right = (long) Math.floor(this.right * scale);
            this.bottom = (long) Math.floor(this.bottom * scale);
        }
    }

    /**
     * right and bottom are shifted before left and top are overwritten, because the delta needs
     * the old values. The size is kept: (2,3,7,9) moved to (0,0) gives (0,0,5,6).
     */
    public void moveTo(long newLeft, long newTop) {
        right += newLeft - left;
        bottom += newTop - top;
        left = newLeft;
        top = newTop;
    }
}
