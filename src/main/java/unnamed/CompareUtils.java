package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Static helpers. The primitive compares return only -1, 0 or 1, so callers never see a
 * subtraction overflow.
 */
public final class CompareUtils {

    /**
     * Compare two <code>int</code> values
     * @param lhs the first <code>int</code> to compare
     * @param rhs the second <code>int</code> to compare
     * @return <code>lhs < rhs</code> -> <b>-1</b>
     * <code>lhs == rhs</code> -> <b>0</b>
     * <code>lhs > rhs</code> -> <b>1</b>
     */
    public static int compareInts(int lhs, int rhs) {
        return lhs < rhs
                ? -1
                : lhs == rhs
                ? 0
                : 1;
    }

    /**
     * Compare two <code>long</code> values
     * @param lhs the first <code>long</code> to compare
     * @param rhs the second <code>long</code> to compare
     * @return <code>lhs < rhs</code> -> <b>-1</b>
     * <code>lhs == rhs</code> -> <b>0</b>
     * <code>lhs > rhs</code> -> <b>1</b>
     */
    public static int compareLongs(long lhs, long rhs) {
        return lhs < rhs
                ? -1
                : lhs == rhs
                ? 0
                : 1;
    }

    /**
     * Compare two <code>boolean</code> values
     * @param lhs the first <code>boolean</code> to compare
     * @param rhs the second <code>boolean</code> to compare
     * @return <code>lhs==false && rhs==false</code> -> <b>0</b>
     * <code>lhs==false && rhs==true</code> -> <b>-1</b>
     * <code>lhs==true && rhs==false</code> -> <b>1</b>
     * <code>lhs==true && rhs==true</code> -> <b>0</b>
     */
    public static int compareBooleans(boolean lhs, boolean rhs) {
        return compareInts(lhs ? 1 : 0, rhs ? 1 : 0);
    }

    /**
     * Compare two <code>double</code> values
     * @param lhs the first <code>double</code> to compare
     * @param rhs the second <code>double</code> to compare
     * @return <code>lhs < rhs</code> -> <b>-1</b>
     * <code>lhs > rhs</code> -> <b>1</b>
     * otherwise -> <b>0</b>
     */
    public static int compareDoubles(double lhs, double rhs) {
        // NaN against anything gives 0, and -0.0 equals 0.0, unlike Double.compare, so this is not
        // a total order.
        return lhs < rhs
                ? -1
                : lhs > rhs
                ? 1
                : 0;
    }

    /**
     * Compare two <code>float</code> values
     * @param lhs the first <code>float</code> to compare
     * @param rhs the second <code>float</code> to compare
     * @return <code>lhs < rhs</code> -> <b>-1</b>
     * <code>lhs > rhs</code> -> <b>1</b>
     * otherwise -> <b>0</b>
     */
    public static int compareFloats(float lhs, float rhs) {
        // Same NaN and signed-zero behaviour as compareDoubles.
        return lhs < rhs
                ? -1
                : lhs > rhs
                ? 1
                : 0;
    }

    /**
     * Check whether two strings are equal with <code>equalsIgnoreCase</code>
     *
     * @param lhs the first <code>String</code> to be checked
     * @param rhs the second <code>String</code> to be checked
     * @return <code>lhs</code> empty -> whether <code>rhs</code> is empty too,
     * otherwise -> <code>lhs.equalsIgnoreCase(rhs)</code>
     */
    public static boolean stringsEqualIgnoreCase(String lhs, String rhs) {
        // Two values match when Emptiness.isEmpty calls both empty. A non-empty lhs against a null
        // rhs gives false.
        return Emptiness.isEmpty(lhs)
                ? Emptiness.isEmpty(rhs)
                : lhs.equalsIgnoreCase(rhs);
    }

    /**
     * Check whether two strings are equal with <code>equals</code>
     *
     * @param lhs the first <code>String</code> to be checked
     * @param rhs the second <code>String</code> to be checked
     * @return <code>lhs</code> empty -> whether <code>rhs</code> is empty too,
     * otherwise -> <code>lhs.equals(rhs)</code>
     */
    public static boolean stringsEqual(String lhs, String rhs) {
        // Case-sensitive twin of stringsEqualIgnoreCase, with the same rule for empty values.
        return Emptiness.isEmpty(lhs)
                ? Emptiness.isEmpty(rhs)
                : lhs.equals(rhs);
    }

    /**
     * This method compares two string arrays ignoring their case
     * @param lhs the first array to compare
     * @param rhs the second array to compare
     * @return `true` if the arrays contain the same items, `false` otherwise
     */
    public static boolean stringArraysEqualIgnoreCase(String[] lhs, String[] rhs) {
        // Sizes come from Emptiness.sizeOf, and items are compared pairwise by position, so the
        // same items in another order differ.
        int length = Emptiness.sizeOf(lhs);
        if (length != Emptiness.sizeOf(rhs)){
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!stringsEqualIgnoreCase(lhs[i], rhs[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * This method compares two string arrays
     * @param lhs the first array to compare
     * @param rhs the second array to compare
     * @return `true` if the arrays contain the same items, `false` otherwise
     */
    public static boolean stringArraysEqual(String[] lhs, String[] rhs) {
        // Case-sensitive counterpart; element order matters here too.
        int length = Emptiness.sizeOf(lhs);
        if (length != Emptiness.sizeOf(rhs)){
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!stringsEqual(lhs[i], rhs[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * This method compares the sizes of two rectangles
     * @param lhs the first object to compare
     * @param rhs the second object to compare
     * @return `true` if both are null or have the same width and height, `false` otherwise
     */
    public static boolean rectFsEqual(RectF lhs, RectF rhs) {
        // Only width and height count, compared exactly as floats: (0,0,2,2) equals (5,5,7,7).
        if (lhs == null && rhs == null) {
            return true;
        } if (lhs == null ^ rhs == null) {
            return false;
        }
        if (lhs.width() != rhs.width()) {
            return false;
        }
        return lhs.height() == rhs.height();
    }

    /**
     * Find the first element from the collection that matches a specified target
     * @param source the list for search
     * @param target the target element
     * @param comparator the comparing algorithm
     * @return the first matching element, or null if there is none
     */
    public static Object findFirstMatch(List source, Object target, Comparator comparator) {
        // The comparator gets the list element first and the target second; a null source throws
        // NullPointerException.
        for (Object next : source) {
            if (comparator.compare(next, target) == 0) {
                return next;
            }
        }
        return null;
    }

    /**
     * Find if the target element exists in the collection
     * @param source the list for search
     * @param target the target element
     * @param comparator the comparing algorithm
     * @return `true` if the target element exists in the collection and `false` otherwise
     */
    public static boolean containsMatch(List source, Object target, Comparator comparator) {
        // Same call order as findFirstMatch, stopping at the first hit.
        for (Object next : source) {
            if (comparator.compare(next, target) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Filter a target list by a specified search element
     * @param source the list for search
     * @param target the target element
     * @param comparator the comparing algorithm
     * @return `ArrayList` which can be empty or hold the elements matching the target
     */
    public static List filterByComparator(List source, Object target,
            Comparator comparator){
        // Always a new list, never null, with matches in source order.
        List resultList = new ArrayList<>();
        for (Object nextEntry : source) {
            if (comparator.compare(nextEntry, target) == 0){
                resultList.add(nextEntry);
            }
        }
        return resultList;
    }

    /**
     * Check whether two objects are equal, checking for either of them being `null`
     */
    public static boolean objectsEqual(Object lhs, Object rhs) {
        // Only lhs.equals decides, so an asymmetric equals can give a different result when the
        // arguments are swapped.
        return lhs == null
                ? rhs == null
                : lhs.equals(rhs);
    }

    /**
     * Compare two objects, checking for either of them being `null`
     */
    public static int compareNullable(Comparable lhs, Comparable rhs) {
        // null sorts before any value and two nulls are equal; otherwise the result is the raw
        // value of lhs.compareTo, not limited to -1..1.
        return lhs == null
                ? rhs == null
                ? 0
                : -1
                : rhs == null
                ? 1
                : lhs.compareTo(rhs);
    }

}
