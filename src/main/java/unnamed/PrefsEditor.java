package unnamed;

import android.content.SharedPreferences;

/**
 * Wraps one Editor taken at construction; every field writes into it until apply is called.
 */
public abstract class PrefsEditor {

    public final SharedPreferences.Editor editor;

    public PrefsEditor(SharedPreferences prefs) {
        // One editor per instance, shared by every field this object hands out.
        this.editor = prefs.edit();
    }

    public final void apply() {
        PrefsCompat.apply(editor);
    }

    /**
     * Returns this for chaining. On commit Android performs clear before the other edits, whatever
     * order the calls came in.
     */
    public final PrefsEditor clear() {
        editor.clear();
        return self();
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    /**
     * Returns an {@link BooleanEditorField} instance for the given <code>key</code>.
     */
    public BooleanEditorField booleanPreference(String key) {
        return new BooleanEditorField(self(), key);
    }

    /**
     * Returns an {@link StringEditorField} instance for the given <code>key</code>.
     */
    public StringEditorField stringPreference(String key) {
        return new StringEditorField(self(), key);
    }

    /**
     * Returns an {@link IntEditorField} instance for the given <code>key</code>.
     */
    public IntEditorField intPreference(String key) {
        return new IntEditorField(self(), key);
    }

    /**
     * Returns an {@link LongEditorField} instance for the given <code>key</code>.
     */
    public LongEditorField longPreference(String key) {
        return new LongEditorField(self(), key);
    }

    /**
     * Returns an {@link FloatEditorField} instance for the given <code>key</code>.
     */
    public FloatEditorField floatPreference(String key) {
        return new FloatEditorField(self(), key);
    }

    /**
     * Returns an {@link StringSetEditorField} instance for the given <code>key</code>.
     */
    public StringSetEditorField stringSetPreference(String key) {
        return new StringSetEditorField(self(), key);
    }

    /**
     * PrefsEditor self type
     */
    private PrefsEditor self() {
        return this;
    }

}
