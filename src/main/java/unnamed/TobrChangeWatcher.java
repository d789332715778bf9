/*
 * Calls activity.validateGraph from onTextChanged, so each edit of a watched supply or return
 * field, typed or set in code, is checked straight away. The other two callbacks are empty, so
 * nothing runs before the change or after the editable settles.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ru.com.fendania.zulucalc.tg.ThermoGraphActivity_;

/**
 * Checks an edited supply or return temperature against the chosen preset.
 */
public class TobrChangeWatcher implements TextWatcher {
    public final ThermoGraphActivity_ activity;

    public TobrChangeWatcher(ThermoGraphActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.validateGraph();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
