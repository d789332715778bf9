/*
 * Click listener bound to one NormThermoActivity_ instance, given at construction.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulucalc.nt.NormThermoActivity_;

/**
 * Runs the normative heat-loss calculation on every click.
 */
public class NormThermoClickListener implements View.OnClickListener {
    public final NormThermoActivity_ activity;

    public NormThermoClickListener(NormThermoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, and every click reuses that same activity.
        activity.calculate();
    }
}
