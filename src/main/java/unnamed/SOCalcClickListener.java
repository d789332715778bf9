/*
 * Calls the activity's calculate method on every click of whatever view this listener is attached
 * to.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulucalc.so.SOCalcActivity_;

public class SOCalcClickListener implements View.OnClickListener {

    public final SOCalcActivity_ activity;

    public SOCalcClickListener(SOCalcActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.calculate();
    }
}
