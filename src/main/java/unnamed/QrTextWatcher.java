/*
 * Text watcher that calls the activity's onQrChanged with the watched view on every text change,
 * passing neither the text nor the edit range. The before-change and after-change callbacks do
 * nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;

public class QrTextWatcher implements TextWatcher {
    public final TeploobmenCalcActivity_ activity;
    public final TextView view;

    public QrTextWatcher(TeploobmenCalcActivity_ activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onQrChanged(view);
    }
}
