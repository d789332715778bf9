/*
 * Forwards every text change to the activity's onT2Changed. It passes the view given at
 * construction, not the edited text. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;

public class T2TextWatcher implements TextWatcher {

    public final TeploobmenCalcActivity_ activity;
    public final TextView view;

    public T2TextWatcher(TeploobmenCalcActivity_ activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The changed text and its offsets are ignored, so only the stored view reaches the
        // activity.
        activity.onT2Changed(view);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
