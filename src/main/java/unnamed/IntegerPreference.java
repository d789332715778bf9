package unnamed;

import android.content.SharedPreferences;

/**
 * Integer preference backed by simple shared preference.
 *
 *
 */
public final class IntegerPreference extends PreferenceField<Integer>
{
    public IntegerPreference(
        final SharedPreferences prefs, final String key, final Integer defaultValue)
    {
        super(prefs, key, defaultValue);
    }

    @Override
    public final
    Integer readValue(final Integer pack)
    {
        return readInt(pack);
    }

    @Override
    public final void writeValue(final Integer value)
    {
        // Always stores an int, replacing a value that was stored as a string.
        writeInt(value);
    }

    /**
     * Write int value.
     *
     * @param value Value to write.
     */
    public final void writeInt(final Integer value)
    {
        applyEditor(edit().putInt(key, value.intValue()));
    }

    /**
     * Read int value, falling back to a number stored as a string.
     *
     * @param fallback Fallback value.
     *
     * @return Read value.
     */
    public final Integer readInt(final Integer fallback)
    {
        try
        {
            // getInt throws ClassCastException when the key holds a string; that value is parsed
            // instead, so "42" gives 42.
            return prefs.getInt(key, fallback);
        }
        catch (final ClassCastException e)
        {
            try
            {
                return Integer.parseInt(prefs.getString(key, "" + fallback));
            }
            catch (final Exception parseError)
            {
                // An unparsable string rethrows the original ClassCastException, not the parse
                // error.
                throw e;
            }
        }
    }
}
