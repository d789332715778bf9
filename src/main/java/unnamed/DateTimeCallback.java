package unnamed;

/**
 * Receives the date and time picked in a DateTimePickerDialog, in epoch milliseconds.
 */
public interface DateTimeCallback {
    void onDateTimeSet(long datetime);
}
