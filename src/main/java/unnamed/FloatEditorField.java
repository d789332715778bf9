/*
 * Puts a float under its key into the editor's edit and returns the editor for chaining.
 */
package unnamed;

public final class FloatEditorField extends EditorField {
    public FloatEditorField(PrefsEditor editor, String key) {
        super(editor, key);
    }

    public PrefsEditor setFloat(float value) {
        editor.getEditor().putFloat(key, value);
        return editor;
    }
}
