/*
 * Each text change calls the activity's onT1Changed with the stored view, not with the changed
 * text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;

/**
 * Simple update observer detecting changes of data.
 *
 */
public class T1TextWatcher implements TextWatcher
{
    public final TeploobmenCalcActivity_ activity;
    /**
     * The view passed to the activity, fixed at construction.
     */
    public final TextView view;

    public T1TextWatcher(final TeploobmenCalcActivity_ activity, final TextView view)
    {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Run updates.
     */
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        activity.onT1Changed(view);
    }

    /**
     * The before and after callbacks are empty, so the activity is notified once per change, from
     * onTextChanged.
     */
    @Override
    public void afterTextChanged(final Editable s) {}

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}
}
