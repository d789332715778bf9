package unnamed;

public abstract class KeyRemover {
    public final PrefsEditor map;
    public final String key;

    public KeyRemover(PrefsEditor map, String key) {
        this.map = map;
        this.key = key;
    }

    /**
     * Drops the key from the editor's value map and returns the editor for chaining.
     */
    public final PrefsEditor removeKey() {
        map.getValues().remove(key);
        return map;
    }
}
