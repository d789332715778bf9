/*
 * Navigation entry linking a string resource title, an activity class and a CalcMode; the title
 * text is resolved once at construction from the app context and returned by toString.
 */
package unnamed;

import androidx.annotation.StringRes;

import ru.com.fendania.zulumobile.utils.BaseDroidApp;

public class NavItem {
    public final int titleRes;
    public final String title;
    public final Class activityClass;
    public final CalcMode mode;

    public NavItem(@StringRes int titleRes, Class activityClass, CalcMode mode) {
        this.titleRes = titleRes;
        this.title = BaseDroidApp.context.getString(titleRes);
        this.activityClass = activityClass;
        this.mode = mode;
    }

    @Override
    public String toString() {
        return title;
    }
}
