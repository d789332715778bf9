/*
 * Each click runs calculate() on the held activity, and the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulucalc.shb.ShbCalcActivity_;

/**
 * Click listener for the SHB calculator.
 *
 */
public class ShbClickListener implements View.OnClickListener
{
    public final ShbCalcActivity_ activity;

    public ShbClickListener(final ShbCalcActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        activity.calculate();
    }
}
