/*
 * A checked exception for JSON handling failures. The cause-only constructor copies the cause's
 * message, so it needs a non-null cause.
 */
package ru.com.fendania.zulumobile.utils.json;

public class JSONException
        extends Exception {
    public static final long serialVersionUID = 0L;

    public JSONException(final String message) {
        super(message);
    }

    public JSONException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public JSONException(final Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
