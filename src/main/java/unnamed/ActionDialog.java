package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

/**
 * A dialog with one action button: the click runs the listener, then closes the dialog.
 */
public class ActionDialog extends Dialog {
    /** What the action button does. */
    public interface Listener {
        void onAction();
    }

    public final Listener listener;

    public ActionDialog(Context context, String action, Listener listener) {
        super(context);
        this.listener = listener;
        Button button = new Button(context);
        button.setText(action);
        button.setOnClickListener(new DismissClickListener(this));
        setContentView(button);
    }

    public static Listener getListener(ActionDialog dialog) {
        return dialog.listener;
    }
}
