/*
 * Forwards each text change to TeploobmenCalcActivity_.onG2rChanged with the TextView given at
 * construction; the before and after hooks are empty, so only the mid-change callback acts.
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
public class G2rTextWatcher implements TextWatcher
{
    public final TeploobmenCalcActivity_ activity;
    public final TextView view;

    public G2rTextWatcher(final TeploobmenCalcActivity_ activity, final TextView view)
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
        // Fires for programmatic setText too, as TextWatcher does not tell user edits apart.
        activity.onG2rChanged(view);
    }

    @Override
    public void afterTextChanged(final Editable s) {}

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}
}
