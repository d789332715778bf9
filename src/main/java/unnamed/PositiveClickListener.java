/*
 * Dialog button listener that reports the date and time chosen in a DateTimePickerDialog to a
 * DateTimeCallback.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Hands the dialog's picked date and time to the callback.
 */
public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final DateTimePickerDialog owner;
    public final DateTimeCallback callback;

    public PositiveClickListener(DateTimePickerDialog owner, DateTimeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The time is read from the owner dialog at press time, not when the listener is built;
        // the dialog and which arguments go unused.
        callback.onDateTimeSet(DateTimePickerDialog.getSelectedTime(owner));
    }
}
