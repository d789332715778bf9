package unnamed;

import java.util.Set;

public final class StringSetEditorField extends EditorField {

    public StringSetEditorField(PrefsEditor editor, String key) {
        super(editor, key);
    }

    /**
     * Stores the set under the key and returns the editor for chaining.
     */
    public PrefsEditor setStringSet(Set<String> stringSet) {
        PrefsCompat.putStringSet(editor.getEditor(), key, stringSet);
        return editor;
    }
}
