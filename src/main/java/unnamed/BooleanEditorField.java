/*
 * Puts a boolean under this field's key through the PrefsEditor's editor and returns the
 * PrefsEditor, so calls can chain.
 */
package unnamed;

public final class BooleanEditorField extends EditorField {
    public BooleanEditorField(PrefsEditor editor, String key) {
        super(editor, key);
    }

    public PrefsEditor setBoolean(boolean value) {
        editor.getEditor().putBoolean(key, value);
        return editor;
    }
}
