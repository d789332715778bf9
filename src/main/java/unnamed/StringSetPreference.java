/*
 * Binds one SharedPreferences key to a Set<String>, reading and writing through PrefsCompat. Each
 * write uses a fresh editor that applyEditor finishes. readValue and writeValue are
 * PreferenceField's untyped entry points. They only cast to Set, so an argument that is not a Set
 * throws ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class StringSetPreference
        extends PreferenceField {

    /**
     * Конструктор.
     *
     * @param prefs sharedPreferences.
     * @param key   ключ.
     * @param defaultValue значение по умолчанию.
     */
    public StringSetPreference(final SharedPreferences prefs, final String key,
                               final Set<String> defaultValue) {
        super(prefs, key, defaultValue);
    }

    public Set<String> getValue(final Set<String> defaultValue) {
        return PrefsCompat.getStringSet(this.prefs, this.key, defaultValue);
    }

    public void setValue(final Set<String> newValue) {
        final SharedPreferences.Editor editor = this.prefs.edit();
        PrefsCompat.putStringSet(editor, this.key, newValue);
        applyEditor(editor);
    }

    @Override
    public Object readValue(final Object defaultValue) {
        return getValue((Set<String>) defaultValue);
    }

    @Override
    public void writeValue(final Object newValue) {
        setValue((Set<String>) newValue);
    }
}
