/*
 * Points ActivityIntentBase at ElevatorCalcActivity_, starting from a Context, a platform Fragment
 * or an androidx Fragment; each constructor only forwards its origin and that class.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.el.ElevatorCalcActivity_;

public class ElevatorCalcIntentBuilder extends ActivityIntentBase {
    public ElevatorCalcIntentBuilder(Context context) {
        super(context, ElevatorCalcActivity_.class);
    }

    public ElevatorCalcIntentBuilder(Fragment fragment) {
        super(fragment, ElevatorCalcActivity_.class);
    }

    public ElevatorCalcIntentBuilder(androidx.fragment.app.Fragment fragment) {
        super(fragment, ElevatorCalcActivity_.class);
    }
}
