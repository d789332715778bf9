package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;

public class TextChangeListener implements TextWatcher {
    public final TeploobmenCalcActivity_ activity;
    public final TextView view;

    public TextChangeListener(TeploobmenCalcActivity_ activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {

    }

    /**
     * Fires on every text change, before afterTextChanged, and passes onQrChanged the watched view
     * rather than the changed text.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
        activity.onQrChanged(view);
    }
}
