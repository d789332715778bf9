package ru.com.fendania.zulumobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import unnamed.AutoCompleteHandler;

/**
 * An auto-complete field that filters only once typing has paused for the delay, so each pause
 * runs one filter instead of one a keystroke.
 */
public class DelayAutoCompleteTextView extends AutoCompleteTextView {
    public static final int MESSAGE_FILTER = 100;
    public long delay = 750;
    public final AutoCompleteHandler handler = new AutoCompleteHandler(this);

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        handler.removeMessages(MESSAGE_FILTER);
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_FILTER, keyCode, 0, text), delay);
    }

    public static void performDelayedFiltering(DelayAutoCompleteTextView view, CharSequence text, int keyCode) {
        view.filterNow(text, keyCode);
    }

    private void filterNow(CharSequence text, int keyCode) {
        super.performFiltering(text, keyCode);
    }
}
