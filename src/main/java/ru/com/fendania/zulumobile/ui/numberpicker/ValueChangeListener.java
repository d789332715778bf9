package ru.com.fendania.zulumobile.ui.numberpicker;

/**
 * Told each time a NumberPicker's value changes: its index from the minimum, and the item.
 */
public interface ValueChangeListener {
    void onValueChanged(int index, PickerItem item);
}
