/*
 * Puts a long under its key into the editor's edit and returns the editor for chaining.
 */
package unnamed;

public final class LongEditorField extends EditorField {
    public LongEditorField(PrefsEditor editor, String key) {
        super(editor, key);
    }

    public PrefsEditor setLong(long value) {
        editor.getEditor().putLong(key, value);
        return editor;
    }
}
