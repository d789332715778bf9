/*
 * ValueChangeListener whose onValueChanged has an empty body, so picker value changes trigger
 * nothing. The stored picker is never read here.
 */
package unnamed;

import ru.com.fendania.zulumobile.ui.numberpicker.NumberPicker;
import ru.com.fendania.zulumobile.ui.numberpicker.PickerItem;
import ru.com.fendania.zulumobile.ui.numberpicker.ValueChangeListener;

/**
 * Listener for a NumberPicker widget that ignores value changes.
 *
 */
public class PickerListener implements ValueChangeListener
{
    public final NumberPicker picker;

    public PickerListener(final NumberPicker picker)
    {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(final int index, final PickerItem item)
    {

    }
}
