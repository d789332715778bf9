/*
 * Dialog click listener that runs its Runnable whatever dialog or button triggered the click.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogRunnableClickListener implements DialogInterface.OnClickListener {
    public final DateTimePickerDialog owner;
    public final Runnable action;

    public DialogRunnableClickListener(DateTimePickerDialog owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null action turns the click into a no-op.
        if (action != null) action.run();
    }
}
