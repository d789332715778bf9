/*
 * Handler tied to one DelayAutoCompleteTextView: each message runs the view's delayed filtering,
 * passing msg.obj as the text and msg.arg1 as the int argument.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import ru.com.fendania.zulumobile.ui.widget.DelayAutoCompleteTextView;

public class AutoCompleteHandler extends Handler {
    public final DelayAutoCompleteTextView view;

    public AutoCompleteHandler(DelayAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        DelayAutoCompleteTextView.performDelayedFiltering(view, (CharSequence) msg.obj, msg.arg1);
    }

}
