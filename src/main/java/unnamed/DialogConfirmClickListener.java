/*
 * On click, hands the item at the choice view's selected position to the dialog's listener, then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

public class DialogConfirmClickListener implements View.OnClickListener {

    public final ChoiceDialog dialog;

    public DialogConfirmClickListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The selected position indexes the dialog's item list directly, so the view and the list
        // must be in the same order.
        int selectedItem = ChoiceDialog.getChoiceView(dialog).getSelectedItemPosition();
        ChoiceDialog.getListener(dialog).onChoice(ChoiceDialog.getItems(dialog).get(selectedItem));

        dialog.dismiss();
    }
}
