package unnamed;

import android.view.View;

import ru.com.fendania.zulucalc.so.SOCalcActivity_;

/**
 * Opens the temperature graph for the heating system's design inputs.
 */
public class SOOpenGraphClickListener implements View.OnClickListener {
    public final SOCalcActivity_ activity;

    public SOOpenGraphClickListener(SOCalcActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openGraph();
    }
}
