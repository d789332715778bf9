/*
 * Pairs a string resource id for a label with an array of NavItem entries.
 */
package unnamed;

import androidx.annotation.StringRes;

public class ItemGroup {
    public final NavItem[] items;
    public final int labelRes;

    public ItemGroup(@StringRes int labelRes, NavItem[] items) {
        this.labelRes = labelRes;
        this.items = items;
    }
}
