package unnamed;

public abstract class KeyRemover {
    public final PrefsEditor map;
    public final String key;

    public KeyRemover(PrefsEditor map, String key) {
        this.map = map;
        this.key = key;
    }

    /**
     * Marks the key for removal in the editor and returns the editor for chaining.
     */
    public final PrefsEditor removeKey() {
        map.getEditor().remove(key);
        return map;
    }
}
