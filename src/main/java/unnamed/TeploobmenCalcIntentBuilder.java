/*
 * Builds intents that open TeploobmenCalcActivity_. The three constructors accept a context, a
 * platform fragment or an AndroidX fragment, and give that source and the activity class to
 * ActivityIntentBase.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;

public class TeploobmenCalcIntentBuilder extends ActivityIntentBase {
    public TeploobmenCalcIntentBuilder(Context context) {
        super(context, TeploobmenCalcActivity_.class);
    }

    public TeploobmenCalcIntentBuilder(Fragment fragment) {
        super(fragment, TeploobmenCalcActivity_.class);
    }

    public TeploobmenCalcIntentBuilder(androidx.fragment.app.Fragment fragment) {
        super(fragment, TeploobmenCalcActivity_.class);
    }
}
