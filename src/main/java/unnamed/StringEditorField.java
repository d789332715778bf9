/*
 * Puts a string under its key through the PrefsEditor, returning that editor so setter calls
 * chain.
 */
package unnamed;

public final class StringEditorField extends EditorField {
    public StringEditorField(PrefsEditor editor, String key) {
        super(editor, key);
    }

    public PrefsEditor setString(String value) {
        editor.getEditor().putString(key, value);
        return editor;
    }
}
