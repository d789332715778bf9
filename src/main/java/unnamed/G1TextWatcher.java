/*
 * Forwards each text change of the G1 field to onG1Changed on the elevator screen, while the
 * before and after hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ru.com.fendania.zulucalc.el.ElevatorCalcActivity_;

public class G1TextWatcher implements TextWatcher {
    public final ElevatorCalcActivity_ activity;

    public G1TextWatcher(ElevatorCalcActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including text set by code, not only on typing.
        activity.onG1Changed();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
