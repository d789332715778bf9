/*
 * On each click, this fetches the dialog's listener through ActionDialog.getListener, runs
 * onAction and only then dismisses the dialog. If onAction throws, the dialog stays open.
 */
package unnamed;

import android.view.View;

/**
 * Слушатель клика, вызывающий обработчик диалога и закрывающий диалог.
 */
public class DismissClickListener implements View.OnClickListener {

    public final ActionDialog dialog;

    public DismissClickListener(final ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        ActionDialog.getListener(this.dialog).onAction();

        this.dialog.dismiss();
    }
}
