/*
 * Click listener that runs calculate on its TeploobmenCalcActivity_ whichever view was clicked.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;

public class TeploobmenClickListener implements View.OnClickListener {
    public final TeploobmenCalcActivity_ activity;

    public TeploobmenClickListener(TeploobmenCalcActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calculate();
    }
}
