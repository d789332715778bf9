package unnamed;

public final class LongEditorField extends KeyRemover {
    public LongEditorField(PrefsEditor map, String key) {
        super(map, key);
    }

    /**
     * Writes under the inherited key and returns the editor for chaining.
     */
    public PrefsEditor setLong(long value) {
        map.getEditor().putLong(key, value);
        return map;
    }
}
