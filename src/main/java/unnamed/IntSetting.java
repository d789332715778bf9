package unnamed;

public final class IntSetting extends KeyRemover
{
    public IntSetting(final PrefsEditor map, final String key)
    {
        super(map, key);
    }

    public PrefsEditor setInt(final int value)
    {
        // Returns the owning editor so several settings can be chained.
        map.getEditor().putInt(key, value);
        return map;
    }
}
