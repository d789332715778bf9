/*
 * Lays out a spinner above a confirm button in a vertical layout. The spinner shows items through
 * an ArrayAdapter, which displays each item by its toString. The confirm click is handled by a
 * DialogConfirmClickListener given this dialog. The static getters expose the spinner, listener
 * and items to code outside the instance.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.List;

/**
 * A dialog that offers items in a spinner; the confirm button hands the chosen item to the
 * listener and closes the dialog.
 */
public class ChoiceDialog extends Dialog {
    /** Receives the confirmed item. */
    public interface Listener {
        void onChoice(Object item);
    }

    public final List<?> items;
    public final Listener listener;
    public final Spinner choiceView;

    public ChoiceDialog(Context context, List<?> items, String confirm, Listener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
        choiceView = new Spinner(context);
        // This one layout serves both the closed spinner and its drop-down rows, since no separate
        // drop-down resource is set.
        choiceView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, items));
        Button button = new Button(context);
        button.setText(confirm);
        button.setOnClickListener(new DialogConfirmClickListener(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(choiceView);
        layout.addView(button);
        setContentView(layout);
    }

    public static Spinner getChoiceView(ChoiceDialog dialog) {
        return dialog.choiceView;
    }

    public static Listener getListener(ChoiceDialog dialog) {
        return dialog.listener;
    }

    public static List<?> getItems(ChoiceDialog dialog) {
        return dialog.items;
    }
}
