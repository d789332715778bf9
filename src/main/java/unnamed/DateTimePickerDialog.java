/*
 * AlertDialog holding a DatePicker and a TimePicker inflated from one layout, whose picks are
 * combined into one millisecond value. The four shorter constructors fill in the current time, a
 * null title or a null cancel action and defer to the full one. OK hands the dialog and the
 * callback to PositiveClickListener, while Cancel and cancelling without a button both run the
 * optional cancel action. The chosen value survives recreation through the saved-state bundle
 * under KEY_DATETIME.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import ru.com.fendania.zulumobileutils.R;

public class DateTimePickerDialog extends AlertDialog {
    public static final String KEY_DATETIME = "DateTimePickerDialog.datetime";

    public final DatePicker datePicker;
    public final TimePicker timePicker;

    public DateTimePickerDialog(Context context, final DateTimeCallback dateTimeCallback) {
        this(context, dateTimeCallback, null, System.currentTimeMillis(), null);
    }

    public DateTimePickerDialog(Context context, final DateTimeCallback dateTimeCallback, String title) {
        this(context, dateTimeCallback, title, System.currentTimeMillis(), null);
    }

    public DateTimePickerDialog(Context context,
            final DateTimeCallback dateTimeCallback,
            final long defaultTime) {
        this(context, dateTimeCallback, null, defaultTime, null);
    }

    public DateTimePickerDialog(Context context,
            final DateTimeCallback dateTimeCallback,
            String title,
            final long defaultTime) {
        this(context, dateTimeCallback, title, defaultTime, null);
    }

    @SuppressLint("InflateParams")
    public DateTimePickerDialog(Context context,
            final DateTimeCallback dateTimeCallback,
            String title,
            final long defaultTime,
            Runnable cancelAction) {
        super(context);
        final FrameLayout dateTimeLayout =
                (FrameLayout) LayoutInflater.from(context).inflate(R.layout.date_time_picker, null);
        datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.date);
        timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.time);
        // setTime reads both picker fields, so it must follow the two lookups above.
        setTime(defaultTime);

        setTitle(title);
        setView(dateTimeLayout);

        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
                new PositiveClickListener(this, dateTimeCallback));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                new DialogRunnableClickListener(this, cancelAction));
        // Covers cancelling without pressing a button, such as the back key, with the same cancel
        // action as the negative button.
        setOnCancelListener(new DismissListener(this, cancelAction));
        setCancelable(true);
    }

    public static long getSelectedTime(DateTimePickerDialog dialog) {
        return dialog.getSelectedTime();
    }

    @Override
    public Bundle onSaveInstanceState() {
        final Bundle result = super.onSaveInstanceState();
        result.putLong(KEY_DATETIME, getSelectedTime());
        return result;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Picker values are applied after super restores the dialog, overriding whatever the base
        // state set; a missing key yields getLong's default of 0.
        setTime(savedInstanceState.getLong(KEY_DATETIME));
    }

    public void setTime(long datetime) {
        // 24-hour mode is set again on every call, before the time is applied.
        timePicker.setIs24HourView(true);
        DateTimeUtils.setDate(datePicker, datetime);
        DateTimeUtils.setTime(timePicker, datetime);
    }

    private long getSelectedTime() {
        // Midnight of the picked date plus the picker's time-of-day offset, both worked out by
        // DateTimeUtils.
        return DateTimeUtils.toStartOfDay(DateTimeUtils.getDate(datePicker))
                + DateTimeUtils.getTimeOfDay(timePicker);
    }
}
