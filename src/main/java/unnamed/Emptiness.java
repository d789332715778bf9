/*
 * Null-tolerant length, size and emptiness checks over strings, primitive and object arrays,
 * collections, maps, Bundles and Countable values, where null counts as size zero. Most isEmpty
 * and notEmpty overloads compare the matching sizeOf or lengthOf result with zero, while the
 * Collection and Map ones call isEmpty directly. The rest are small string fallbacks built on
 * hasLength and lengthOf, plus null-tolerant toString and hashCode helpers.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collection;
import java.util.Map;

public final class Emptiness {
    public final static String EMPTY = "";

    public static boolean isEmpty(String str) {
        return lengthOf(str) == 0;
    }

    /**
     * True only if every argument is non-null and non-empty; with no arguments the loop never runs
     * and the result is true.
     */
    public static boolean notEmpty(String... strings) {
        for (String string : strings) {
            if (lengthOf(string) == 0) return false;
        }
        return true;
    }

    /**
     * Stops at the first null or empty string; with no arguments it returns false.
     */
    public static boolean anyEmpty(String... strings) {
        for (String string : strings) if (lengthOf(string) == 0) return true;
        return false;
    }

    /**
     * Stops at the first string with length; with no arguments it returns true, and a call with
     * only nulls also returns true.
     */
    public static boolean allEmpty(String... strings) {
        for (String string : strings) if (lengthOf(string) != 0) return false;
        return true;
    }

    public static boolean notEmpty(boolean[] array) {
        return sizeOf(array) > 0;
    }

    public static int sizeOf(Object[] array) {
        return array != null ? array.length : 0;
    }

    public static boolean hasLength(CharSequence chars) {
        return lengthOf(chars) > 0;
    }

    public static boolean notEmpty(byte[] array) {
        return sizeOf(array) > 0;
    }

    /**
     * Delegates to the Countable's own size, so that value decides every Countable check here.
     */
    public static int sizeOf(Countable countable) {
        return countable != null ? countable.size() : 0;
    }

    public static boolean isEmpty(Object[] array) {
        return sizeOf(array) == 0;
    }

    public static boolean notEmpty(short[] array) {
        return sizeOf(array) > 0;
    }

    public static int sizeOf(boolean[] array) {
        return array != null ? array.length : 0;
    }

    public static boolean isEmpty(Countable countable) {
        return sizeOf(countable) == 0;
    }

    public static boolean notEmpty(int[] array) {
        return sizeOf(array) > 0;
    }

    public static int sizeOf(Collection collection) {
        return collection != null ? collection.size() : 0;
    }

    public static boolean isEmpty(boolean[] array) {
        return sizeOf(array) == 0;
    }

    public static boolean notEmpty(long[] array) {
        return sizeOf(array) > 0;
    }

    public static int sizeOf(Map map) {
        return map != null ? map.size() : 0;
    }

    public static boolean isEmpty(byte[] array) {
        return sizeOf(array) == 0;
    }

    public static boolean notEmpty(float[] array) {
        return sizeOf(array) > 0;
    }

    public static int sizeOf(byte[] array) {
        return array != null ? array.length : 0;
    }

    public static boolean isEmpty(short[] array) {
        return sizeOf(array) == 0;
    }

    public static boolean notEmpty(double[] array) {
        return sizeOf(array) > 0;
    }

    public static int sizeOf(short[] array) {
        return array != null ? array.length : 0;
    }

    public static boolean isEmpty(int[] array) {
        return sizeOf(array) == 0;
    }

    public static boolean notEmpty(Object[] array) {
        return sizeOf(array) > 0;
    }

    public static int sizeOf(int[] array) {
        return array != null ? array.length : 0;
    }

    public static boolean isEmpty(long[] array) {
        return sizeOf(array) == 0;
    }

    public static boolean notEmpty(Countable countable) {
        return sizeOf(countable) > 0;
    }

    public static int sizeOf(long[] array) {
        return array != null ? array.length : 0;
    }

    public static boolean isEmpty(float[] array) {
        return sizeOf(array) == 0;
    }

    public static boolean notEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    public static int sizeOf(float[] array) {
        return array != null ? array.length : 0;
    }

    public static boolean isEmpty(double[] array) {
        return sizeOf(array) == 0;
    }

    public static boolean notEmpty(Map map) {
        return map != null && !map.isEmpty();
    }

    public static int sizeOf(double[] array) {
        return array != null ? array.length : 0;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static int lengthOf(CharSequence chars) {
        return chars != null ? chars.length() : 0;
    }

    public static int sizeOf(Bundle bundle) {
        return bundle != null ? bundle.size() : 0;
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * Compares with != rather than >, so it is the exact negation of isEmpty(Bundle).
     */
    public static boolean notEmpty(Bundle bundle) {
        return sizeOf(bundle) != 0;
    }

    /**
     * Maps both null and a zero-length string to null; any other string is returned unchanged.
     */
    public static String nullIfEmpty(String str) {
        return lengthOf(str) == 0 ? null : str;
    }

    public static boolean isEmpty(Bundle bundle) {
        return sizeOf(bundle) == 0;
    }

    public static String orEmpty(String str) {
        return defaultIfEmpty(str, emptyString());
    }

    /**
     * Example: a StringBuilder holding ab gives the String ab, while null or a zero-length
     * sequence gives def, which may itself be null.
     */
    public static String defaultIfEmpty(CharSequence chars, String def) {
        return hasLength(chars) ? chars.toString() : def;
    }

    public static String toStringOrEmpty(Object obj) {
        return obj != null ? obj.toString() : emptyString();
    }

    /**
     * Null hashes to 0, so a null and an object whose hashCode is 0 give the same value.
     */
    public static int hashCodeOf(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    public static char charAtOrNul(String string, int index) {
        try {
            return string.charAt(index);
        }
        catch (Exception e) {
            return (char) -1;
        }
    }

    public static String emptyString() {
        return "";
    }

    /**
     * Returns the varargs array itself, so asArray() yields a new zero-length array and an
     * Object[] passed directly comes back as the same instance.
     */
    public static Object[] asArray(Object... objects) {
        return objects;
    }
}
