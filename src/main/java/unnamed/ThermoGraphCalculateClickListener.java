/*
 * Forwards each click on the view it is attached to straight to activity.calculate, using the
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulucalc.tg.ThermoGraphActivity_;

/**
 * Builds the temperature graph on every click.
 */
public class ThermoGraphCalculateClickListener implements View.OnClickListener {
    public final ThermoGraphActivity_ activity;

    public ThermoGraphCalculateClickListener(ThermoGraphActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calculate();
    }
}
