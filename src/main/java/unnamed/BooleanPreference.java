/*
 * Boolean-typed PreferenceField over SharedPreferences: the untyped readValue and writeValue cast
 * to Boolean and delegate to getValue and setValue, which read the key with a fallback and write
 * it through an editor handed to applyEditor.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference extends PreferenceField {
    public BooleanPreference(SharedPreferences prefs, String key, Boolean defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override
    public Object readValue(Object defaultValue) {
        return getValue((Boolean) defaultValue);
    }

    @Override
    public void writeValue(Object newValue) {
        setValue((Boolean) newValue);
    }

    public Boolean getValue(Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setValue(Boolean value) {
        applyEditor(edit().putBoolean(key, value));
    }
}
