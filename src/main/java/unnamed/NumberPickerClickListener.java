/*
 * Click handler for a NumberPicker step button: it first commits the number typed in the input
 * field, then applies the step.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import ru.com.fendania.zulumobile.ui.numberpicker.NumberPicker;
import ru.com.fendania.zulumobile.ui.numberpicker.PickerValue;

public class NumberPickerClickListener implements View.OnClickListener {
    public final NumberPicker sourcePicker;
    public NumberPicker picker;
    public EditText input;
    public PickerValue step;

    public NumberPickerClickListener(NumberPicker sourcePicker, NumberPicker picker, EditText input, PickerValue step) {
        this.sourcePicker = sourcePicker;
        this.picker = picker;
        this.step = step;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        int val;
        try {
            val = Integer.parseInt(input.getText().toString());
            // A parsed value outside the picker's range ends the click with no step applied.
            if (!picker.isInRange(val)) return;
            picker.setValue(val);
        } catch (NumberFormatException e) {
            picker.refreshInput();
        }
        // Only DECREMENT and INCREMENT move the picker; any other step value does nothing.
        switch (step){
            case DECREMENT:
                picker.decrement();
                break;
            case INCREMENT:
                picker.increment(); break;
            default:
                break;
        }
    }
}
