/*
 * Turns any click into a call to HydraulicCalcActivity_.calculate; the clicked view is ignored, so
 * one listener could serve several buttons.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulucalc.hy.HydraulicCalcActivity_;

/**
 * Runs the hydraulic calculation on every click.
 */
public class HydraulicCalcClickListener implements View.OnClickListener {
    public final HydraulicCalcActivity_ activity;

    public HydraulicCalcClickListener(HydraulicCalcActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calculate();
    }
}
