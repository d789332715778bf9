package unnamed;

import android.content.SharedPreferences;

/**
 * Subclasses fix the stored type through readValue and writeValue.
 */
public abstract class PreferenceField {

    public final SharedPreferences prefs;
    public final String key;
    public final Object defaultValue;

    public PreferenceField(SharedPreferences prefs, String key, Object defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object readValue(Object defaultValue);

    public abstract void writeValue(Object value);

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    public final void applyEditor(SharedPreferences.Editor ed) {
        PrefsCompat.apply(ed);
    }

    public final boolean hasKey() {
        return prefs.contains(key);
    }

    /**
     * Null is replaced by defaultValue, so null itself is never written.
     */
    public final void setValue(Object value) {
        writeValue(value == null ? defaultValue : value);
    }

    public final Object getValue() {
        // Passes defaultValue to the subclass read.
        return readValue(defaultValue);
    }

    public final void remove() {
        // Removal is committed through PrefsCompat.apply, like other writes.
        applyEditor(edit().remove(key));
    }

    public String getKey() {
        return key;
    }

}
