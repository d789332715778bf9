package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ru.com.fendania.zulucalc.hy.HydraulicCalcActivity_;

/**
 * Recomputes the temperature when the density is edited; updateTemperature acts only while density has focus.
 */
public class DensityTextWatcher implements TextWatcher {
    public final HydraulicCalcActivity_ activity;

    public DensityTextWatcher(HydraulicCalcActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateTemperature();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
