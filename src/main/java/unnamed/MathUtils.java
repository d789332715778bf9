package unnamed;

public final class MathUtils {
    /**
     * Limits value to the range from min to max.
     */
    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
