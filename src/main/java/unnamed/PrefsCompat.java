/*
 * Static wrappers that forward one SharedPreferences or Editor call each, unchanged.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Preference calls that older platforms lack: apply, and string sets.
 */
public final class PrefsCompat {
    public static void apply(SharedPreferences.Editor editor) {
        // apply returns no success result and writes to disk asynchronously, unlike commit.
        editor.apply();
    }

    public static Set<String> getStringSet(SharedPreferences prefs, String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    public static void putStringSet(SharedPreferences.Editor editor, String key, Set<String> value) {
        // Nothing is stored until the editor is later applied or committed.
        editor.putStringSet(key, value);
    }
}
