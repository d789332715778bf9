/*
 * Any click on the view it is attached to runs the activity's solve() calculation, and the clicked
 * view itself is never inspected.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulucalc.el.ElevatorCalcActivity_;

/**
 * Click listener for the ELEVATOR calculator
 *
 */
public class ElevatorClickListener implements View.OnClickListener
{
    public final ElevatorCalcActivity_ activity;

    public ElevatorClickListener(final ElevatorCalcActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        activity.solve();
    }
}
