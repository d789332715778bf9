/*
 * Keeps one string in SharedPreferences under PreferenceField's key. readValue and writeValue cast
 * the generic Object to String, so a non-String argument throws ClassCastException, and writes go
 * through applyEditor.
 */
package unnamed;

import android.content.SharedPreferences;

public final class StringPreference extends PreferenceField {
    public StringPreference(SharedPreferences prefs, String key, String defaultValue) {
        super(prefs, key, defaultValue);
    }

    @Override
    public Object readValue(Object fallback) {
        return getString((String) fallback);
    }

    public void setString(String value) {
        applyEditor(edit().putString(key, value));
    }

    @Override
    public void writeValue(Object value) {
        setString((String) value);
    }

    public String getString(String fallback) {
        return prefs.getString(key, fallback);
    }
}
