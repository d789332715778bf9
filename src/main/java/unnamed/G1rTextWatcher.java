/*
 * Forwards each text change to TeploobmenCalcActivity_.onG1rChanged along with the TextView given
 * at construction; the before and after hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;

public class G1rTextWatcher implements TextWatcher {
    public final TeploobmenCalcActivity_ activity;
    /**
     * Passed unchanged on each call, so the activity learns which view's text changed.
     */
    public final TextView view;

    public G1rTextWatcher(TeploobmenCalcActivity_ activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Hands onG1rChanged the watched view; it acts only while that view has focus.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onG1rChanged(view);
    }
}
