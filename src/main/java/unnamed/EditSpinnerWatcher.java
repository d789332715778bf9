/*
 * Relays a text field's edits to an EditSpinner: beforeTextEdited runs before each change and
 * afterTextEdited after it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ru.com.fendania.zulumobile.ui.widget.EditSpinner;

/**
 * Forwards text changes to the EditSpinner.
 *
 */
public class EditSpinnerWatcher implements TextWatcher
{
    public final EditSpinner spinner;

    public EditSpinnerWatcher(final EditSpinner spinner)
    {
        this.spinner = spinner;
    }

    @Override
    public void afterTextChanged(final Editable s)
    {
        spinner.afterTextEdited();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
                                  final int count, final int after)
    {
        spinner.beforeTextEdited();
    }

    /**
     * The in-progress notification does nothing, so the spinner only sees the before and after
     * pair.
     */
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
    }
}
