/*
 * Builds intents that open SOCalcActivity_, starting from a context, a platform fragment or an
 * AndroidX fragment. Each constructor hands ActivityIntentBase its source and the target class.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.so.SOCalcActivity_;

public class SOCalcIntentBuilder extends ActivityIntentBase {
    public SOCalcIntentBuilder(Context context) {
        super(context, SOCalcActivity_.class);
    }

    public SOCalcIntentBuilder(Fragment fragment) {
        super(fragment, SOCalcActivity_.class);
    }

    public SOCalcIntentBuilder(androidx.fragment.app.Fragment fragment) {
        super(fragment, SOCalcActivity_.class);
    }
}
