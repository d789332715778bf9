package unnamed;

import java.text.Collator;
import java.util.Comparator;

/**
 * Comparator ordering strings with a collator.
 *
 */
public final class CollatorComparator implements Comparator
{
    /**
     * Compare two strings with the cached collator, creating it on first use.
     *
     * @param firstItem  first string
     * @param secondItem second string
     *
     * @return comparison result
     */
    public int compareStrings(final String firstItem, final String secondItem)
    {
        // Once stored, the collator keeps the default locale it was created with.
        Collator instance = CollatorHolder.threadCollator().get();
        if (instance == null)
        {
            instance = Collator.getInstance();
            CollatorHolder.threadCollator().set(instance);
        }

        return CollatorHolder.compare(firstItem, secondItem, instance);
    }

    @Override
    public int compare(final Object a, final Object b)
    {
        // Arguments that are not Strings throw ClassCastException.
        return compareStrings((String) a, (String) b);
    }
}
