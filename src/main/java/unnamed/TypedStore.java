package unnamed;

/**
 * Store of values associated with types.
 */
public interface TypedStore {
    /**
     * Returns the value associated with key.
     */
    Object get(Class<?> key);


    /**
     * Associates value with key.
     */
    void set(Class<?> key, Object value);
}
