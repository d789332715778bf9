package unnamed;

import android.content.Intent;
import android.os.Parcel;

/**
 * Simple static class operating on enums.
 *
 */
public final class EnumResolver {

    /**
     * Find enum by value.
     */
    public static <T extends Enum<T>> T findByValue(final Class<T> enumClass, final int value,
        final T fallback)
    {
        // Each constant is cast to IntValued, so the enum must implement it. The first constant
        // with the value wins; otherwise fallback is returned.
        for (final T item : enumClass.getEnumConstants())
        {
            if (((IntValued) item).getValue() == value)
            {
                return item;
            }
        }
        return fallback;
    }

    /**
     * Find enum by label.
     */
    public static <T extends Enum<T>> T findByLabel(final Class<T> enumClass, final String label,
        final T fallback)
    {
        // Input without length returns fallback. Matching ignores case, and the first match wins.
        if (Emptiness.hasLength((CharSequence) label))
        {
            for (final T item : enumClass.getEnumConstants())
            {
                if (((LabelValued) item).getLabel().equalsIgnoreCase(label))
                {
                    return item;
                }
            }
        }
        return fallback;
    }

    /**
     * Find enum by name.
     */
    public static <T extends Enum<T>> T findByName(final Class<T> enumClass, final String name,
        final T fallback)
    {
        // Compares against name() ignoring case, so "RED" and "red" resolve alike.
        if (Emptiness.hasLength((CharSequence) name))
        {
            for (final T item : enumClass.getEnumConstants())
            {
                if (item.name().equalsIgnoreCase(name))
                {
                    return item;
                }
            }
        }
        return fallback;
    }

    /**
     * Find enum by the name stored under a preference key.
     */
    public static <T extends Enum<T>> T findByPref(final Class<T> enumClass, final PrefSource prefs,
        final String prefKey, final T fallback)
    {
        return findByName(enumClass, prefs.getString(prefKey), fallback);
    }

    /**
     * Parse from a parcel.
     *
     * @param enumClass Enum class to look values from.
     * @param parcel Parcel to read the name from.
     * @return Matching enum value.
     */
    public static <T extends Enum<T>> T fromParcel(final Class<T> enumClass, final Parcel parcel,
        final T fallback)
    {
        // readString consumes one entry from the parcel even when fallback is returned.
        return findByName(enumClass, parcel.readString(), fallback);
    }

    /**
     * Load enum from intent.
     */
    public static <T extends Enum<T>> T fromIntent(final Class<T> enumClass, final Intent intent,
        final String extraName, final T fallback)
    {
        return findByName(enumClass, intent.getStringExtra(extraName), fallback);
    }
}
