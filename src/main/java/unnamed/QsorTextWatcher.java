package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ru.com.fendania.zulucalc.el.ElevatorCalcActivity_;

/**
 * Forwards every change of Qsor to onQsorChanged, which acts only for the focused field.
 */
public class QsorTextWatcher implements TextWatcher {
    public final ElevatorCalcActivity_ activity;

    public QsorTextWatcher(ElevatorCalcActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onQsorChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
