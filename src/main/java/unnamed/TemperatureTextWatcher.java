package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ru.com.fendania.zulucalc.hy.HydraulicCalcActivity_;

/**
 * Recomputes the density when pressure or temperature is edited; updateDensity itself acts only for a focused field.
 */
public class TemperatureTextWatcher implements TextWatcher {
    public final HydraulicCalcActivity_ activity;

    public TemperatureTextWatcher(HydraulicCalcActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateDensity();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
