package ru.com.fendania.zulumobile.ui.numberpicker;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.NumberPickerClickListener;
import unnamed.PickerListener;

/**
 * A number field between minus and plus buttons, kept within a range. A button first commits a
 * typed number, then steps.
 */
public class NumberPicker extends LinearLayout {
    public final EditText input;
    public int minValue;
    public int maxValue;
    public int value;
    public ValueChangeListener listener = new PickerListener(this);

    public NumberPicker(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        value = minValue;
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        addView(button("-", PickerValue.DECREMENT));
        addView(input);
        addView(button("+", PickerValue.INCREMENT));
        refreshInput();
    }

    private Button button(String text, PickerValue step) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new NumberPickerClickListener(this, this, input, step));
        return button;
    }

    public void setOnValueChangeListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    public boolean isInRange(int candidate) {
        return candidate >= minValue && candidate <= maxValue;
    }

    /** Sets a value within the range and tells the listener; one outside it is ignored. */
    public void setValue(int newValue) {
        if (!isInRange(newValue)) return;
        boolean changed = newValue != value;
        value = newValue;
        refreshInput();
        if (changed) listener.onValueChanged(value - minValue, new PickerItem(value));
    }

    public void increment() {
        setValue(value + 1);
    }

    public void decrement() {
        setValue(value - 1);
    }

    /** Shows the current value in the field, replacing whatever was typed. */
    public void refreshInput() {
        input.setText(Integer.toString(value));
    }
}
