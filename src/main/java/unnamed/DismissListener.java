package unnamed;

import android.content.DialogInterface;

/**
 * Runs the cancel action when the dialog is cancelled; a null action does nothing.
 */
public class DismissListener implements DialogInterface.OnCancelListener {
    public final DateTimePickerDialog owner;
    public final Runnable action;

    public DismissListener(DateTimePickerDialog owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (action != null) action.run();
    }
}
