package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ru.com.fendania.zulucalc.tg.ThermoGraphActivity_;

/**
 * Hands the selected GraphPreset to onPresetSelected. The first selection is the one the screen restores when it sets
 * up the spinner, so only later ones count as the user's.
 */
public class GraphItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ThermoGraphActivity_ activity;
    public boolean restored;

    public GraphItemSelectedListener(ThermoGraphActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        boolean userAction = restored;
        restored = true;
        activity.onPresetSelected(userAction, (GraphPreset) parent.getItemAtPosition(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
