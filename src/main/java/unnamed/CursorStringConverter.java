package unnamed;

import android.database.Cursor;

/**
 * Turns the cursor's current row into displayable text.
 */
public interface CursorStringConverter {
    /**
     * Converts the cursor into a CharSequence.
     *
     * @param cursor The cursor to convert to a CharSequence.
     * @return A CharSequence representing the value.
     */
    CharSequence convertToString(Cursor cursor);
}
