package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The text form that RectL.toSpacedString writes: "l t r b", four longs separated by single
 * spaces.
 */
public final class RectLPattern {
    public static final Pattern PATTERN = Pattern.compile("(-?\\d+) (-?\\d+) (-?\\d+) (-?\\d+)");

    public static Matcher matcher(String text) {
        return PATTERN.matcher(text);
    }
}
