package unnamed;

public final class FloatPreferenceSetter extends KeyRemover {
    public FloatPreferenceSetter(PrefsEditor map, String name) {
        super(map, name);
    }

    /**
     * Writes under the inherited key and returns the editor for chaining.
     */
    public PrefsEditor setFloat(float value) {
        map.getEditor().putFloat(key, value);
        return map;
    }
}
