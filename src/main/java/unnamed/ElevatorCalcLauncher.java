package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.el.ElevatorCalcActivity_;

public class ElevatorCalcLauncher extends ActivityIntentBase {
    public ElevatorCalcLauncher(Context context) {
        super(context, ElevatorCalcActivity_.class);
    }

    public ElevatorCalcLauncher(Fragment fragment) {
        super(fragment, ElevatorCalcActivity_.class);
    }

    public ElevatorCalcLauncher(androidx.fragment.app.Fragment fragment) {
        super(fragment, ElevatorCalcActivity_.class);
    }
}
