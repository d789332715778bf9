/*
 * Typed wrapper around one SharedPreferences key. getValue reads through the subclass's readValue
 * with the stored default. setValue writes through writeValue and puts the default in place of
 * null. remove deletes the key and commits through PrefsCompat.apply.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Subclasses fix the stored type T through readValue and writeValue.
 */
public abstract class PreferenceField<T> {

    public final SharedPreferences prefs;
    public final String key;
    public final T defaultValue;

    public PreferenceField(SharedPreferences prefs, String key, T defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract T readValue(T defaultValue);

    public abstract void writeValue(T value);

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    public final void applyEditor(SharedPreferences.Editor ed) {
        PrefsCompat.apply(ed);
    }

    public final boolean hasKey() {
        return prefs.contains(key);
    }

    public final void setValue(T value) {
        // Example: setValue(null) on a field whose default is 5 passes 5 to writeValue, never
        // null.
        writeValue(value == null ? defaultValue : value);
    }

    public final T getValue() {
        return readValue(defaultValue);
    }

    public final void remove() {
        applyEditor(edit().remove(key));
    }

    public String getKey() {
        return key;
    }

}
