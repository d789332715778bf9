/*
 * Turns a value into a display label by matching its string form against parallel key and label
 * arrays. If no key matches, the value's own string is returned.
 */
package unnamed;

import ru.com.fendania.zulucalc.hy.HydraulicCalcActivity;

public class ArrayValueFormatter implements StringFormatter {

    public final HydraulicCalcActivity activity;
    public final String[] keys;
    public final String[] labels;

    public ArrayValueFormatter(HydraulicCalcActivity activity, String[] keys, String[] labels) {
        super();

        this.activity = activity;
        this.keys = keys;
        this.labels = labels;
    }

    @Override
    public String format(Object value) {
        // Index i of keys selects index i of labels, and the first matching key wins when keys
        // repeat.
        for (int i = 0; i < keys.length; i++) {
            if (value.toString().equals(keys[i])) {
                return labels[i];
            }
        }

        return value.toString();
    }
}
