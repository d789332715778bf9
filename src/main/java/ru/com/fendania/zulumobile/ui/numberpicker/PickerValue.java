package ru.com.fendania.zulumobile.ui.numberpicker;

/**
 * What a picker button does after committing the typed number: step down, step up, or nothing.
 */
public enum PickerValue {
    DECREMENT, INCREMENT, NONE
}
