package unnamed;

public abstract class EditorField {
    public final PrefsEditor editor;
    public final String key;

    public EditorField(PrefsEditor editor, String key) {
        this.editor = editor;
        this.key = key;
    }

    /**
     * Marks the key for removal in the editor and returns the editor for chaining.
     */
    public final PrefsEditor removeKey() {
        editor.getEditor().remove(key);
        return editor;
    }
}
