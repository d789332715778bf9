package unnamed;

public final class StringEditorField extends KeyRemover {
    public StringEditorField(PrefsEditor map, String key) {
        super(map, key);
    }

    /**
     * Writes under the inherited key and returns the editor for chaining.
     */
    public PrefsEditor setString(String value) {
        map.getEditor().putString(key, value);
        return map;
    }
}
