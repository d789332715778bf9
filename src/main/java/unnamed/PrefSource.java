package unnamed;

/** Where EnumResolver.findByPref reads a stored name from. */
public interface PrefSource {
    String getString(String key);
}
