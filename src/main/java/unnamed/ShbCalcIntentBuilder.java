/*
 * Builds intents that open ShbCalcActivity_, from a context, a platform fragment or an AndroidX
 * fragment. Each of the three constructors passes its source plus that class to
 * ActivityIntentBase.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.shb.ShbCalcActivity_;

public class ShbCalcIntentBuilder extends ActivityIntentBase {
    public ShbCalcIntentBuilder(Context context) {
        super(context, ShbCalcActivity_.class);
    }

    public ShbCalcIntentBuilder(Fragment fragment) {
        super(fragment, ShbCalcActivity_.class);
    }

    public ShbCalcIntentBuilder(androidx.fragment.app.Fragment fragment) {
        super(fragment, ShbCalcActivity_.class);
    }
}
