/*
 * Intent builder for the temperature graph screen: each of its three constructors passes the base
 * class its host (a Context, a platform Fragment or an AndroidX Fragment) together with
 * ThermoGraphActivity_.class.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.tg.ThermoGraphActivity_;

public class ThermoGraphIntentBuilder extends ActivityIntentBase {
    public ThermoGraphIntentBuilder(Context context) {
        super(context, ThermoGraphActivity_.class);
    }

    public ThermoGraphIntentBuilder(Fragment fragment) {
        super(fragment, ThermoGraphActivity_.class);
    }

    public ThermoGraphIntentBuilder(androidx.fragment.app.Fragment fragment) {
        super(fragment, ThermoGraphActivity_.class);
    }
}
