/*
 * Puts an int under its key into the editor's edit and returns the editor for chaining.
 */
package unnamed;

public final class IntEditorField extends EditorField
{
    public IntEditorField(final PrefsEditor editor, final String key)
    {
        super(editor, key);
    }

    public PrefsEditor setInt(final int value)
    {
        editor.getEditor().putInt(key, value);
        return editor;
    }
}
