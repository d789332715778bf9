/*
 * Points ActivityIntentBase at HydraulicCalcActivity_ for each of three launch origins: a Context,
 * a platform Fragment or an androidx Fragment; the constructors only forward that class.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.hy.HydraulicCalcActivity_;

public class HydraulicCalcIntentBuilder extends ActivityIntentBase {
    public HydraulicCalcIntentBuilder(Context context) {
        super(context, HydraulicCalcActivity_.class);
    }

    public HydraulicCalcIntentBuilder(Fragment fragment) {
        super(fragment, HydraulicCalcActivity_.class);
    }

    public HydraulicCalcIntentBuilder(androidx.fragment.app.Fragment fragment) {
        super(fragment, HydraulicCalcActivity_.class);
    }
}
