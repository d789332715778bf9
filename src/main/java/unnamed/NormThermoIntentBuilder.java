/*
 * Builds intents for NormThermoActivity_ from a context, a platform fragment or an AndroidX
 * fragment. Each constructor passes its source and that target class to ActivityIntentBase.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.nt.NormThermoActivity_;

public class NormThermoIntentBuilder extends ActivityIntentBase {
    public NormThermoIntentBuilder(Context context) {
        super(context, NormThermoActivity_.class);
    }

    public NormThermoIntentBuilder(Fragment fragment) {
        super(fragment, NormThermoActivity_.class);
    }

    public NormThermoIntentBuilder(androidx.fragment.app.Fragment fragment) {
        super(fragment, NormThermoActivity_.class);
    }
}
