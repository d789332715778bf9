/*
 * Holds one picker value as an immutable int, shown as its decimal text.
 */
package ru.com.fendania.zulumobile.ui.numberpicker;

/**
 * The value a NumberPicker shows.
 */
public class PickerItem {
    public final int value;

    public PickerItem(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
