package unnamed;

public final class BooleanEditorField extends KeyRemover {
    public BooleanEditorField(PrefsEditor map, String key) {
        super(map, key);
    }

    /**
     * Writes under the inherited key and returns the editor for chaining.
     */
    public PrefsEditor setBoolean(boolean value) {
        map.getEditor().putBoolean(key, value);
        return map;
    }
}
