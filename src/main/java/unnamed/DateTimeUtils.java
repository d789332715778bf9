package unnamed;

import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Moves epoch milliseconds in and out of the date and time pickers, in the default time zone.
 */
public final class DateTimeUtils {
    private static Calendar calendar(long datetime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(datetime);
        return calendar;
    }

    public static void setDate(DatePicker picker, long datetime) {
        Calendar c = calendar(datetime);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    public static void setTime(TimePicker picker, long datetime) {
        Calendar c = calendar(datetime);
        picker.setHour(c.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(c.get(Calendar.MINUTE));
    }

    /** Midnight of the picked day. */
    public static long getDate(DatePicker picker) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return c.getTimeInMillis();
    }

    /** Milliseconds from midnight to the picked time. */
    public static long getTimeOfDay(TimePicker picker) {
        return (picker.getHour() * 60L + picker.getMinute()) * 60000L;
    }

    /** Midnight of the day that datetime falls on. */
    public static long toStartOfDay(long datetime) {
        Calendar c = calendar(datetime);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
