package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps a screen's numbers: each Amount is bound to a TextView under a key, with a default and a
 * number of decimals, and stored in the SharedPreferences named after the screen.
 */
public class FieldBinder {
    public final SharedPreferences prefs;
    public final List<Field> fields = new ArrayList<>();
    /** Reads typed numbers, grouping commas included. */
    public final NumberFormat parser = NumberFormat.getNumberInstance(Locale.US);
    /** The field last edited: the later writes leave it as typed. */
    private View editedView;
    /** Above zero while the views are written, so that a watcher woken by a write reads none back. */
    private int writing;

    public static class Field {
        public final Amount amount;
        public final String key;
        public final TextView view;
        public final double defaultValue;
        public final NumberFormat format;

        Field(Amount amount, String key, TextView view, double defaultValue, int decimals) {
            this.amount = amount;
            this.key = key;
            this.view = view;
            this.defaultValue = defaultValue;
            format = NumberFormat.getNumberInstance(Locale.US);
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(decimals);
        }
    }

    public FieldBinder(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void clearFields() {
        fields.clear();
    }

    public void bind(Amount amount, String key, TextView view, double defaultValue, int decimals) {
        fields.add(new Field(amount, key, view, defaultValue, decimals));
    }

    /**
     * Sets every bound Amount to its stored value, or to its default when none is stored.
     */
    public void load() {
        for (Field field : fields) {
            field.amount.value = Double.parseDouble(
                    prefs.getString(field.key, Double.toString(field.defaultValue)));
        }
    }

    public void save() {
        SharedPreferences.Editor editor = prefs.edit();
        for (Field field : fields) {
            editor.putString(field.key, Double.toString(field.amount.value));
        }
        editor.apply();
    }

    /**
     * Reads each bound view's number into its Amount; text that is not a number leaves the Amount
     * as it was. It reads nothing while the helper writes its views.
     */
    public void readViews() {
        if (writing > 0) return;
        for (Field field : fields) {
            if (field.view == null) continue;
            try {
                field.amount.value = parser.parse(field.view.getText().toString().trim()).doubleValue();
            } catch (ParseException ignored) {
            }
        }
    }

    /**
     * Writes every bound view but the one last edited, so its text and cursor stay as typed.
     */
    public void updateViews() {
        writing++;
        for (Field field : fields) {
            if (field.view != null && field.view != editedView) {
                field.view.setText(field.format.format(field.amount.value));
            }
        }
        writing--;
    }

    /**
     * Marks the view being edited and writes every other bound view.
     */
    public void updateViewsExcept(View edited) {
        editedView = edited;
        updateViews();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
