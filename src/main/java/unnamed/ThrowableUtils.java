package unnamed;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Helpers for walking a cause chain and rendering a stack trace as text.
 */
public class ThrowableUtils {

    /**
     * Finds root cause from exception chain.
     * @param throwable Throwable.
     * @return Root cause.
     */
    public static Throwable getRootCause(Throwable throwable) {
        // Returns null for null input; otherwise the deepest throwable whose getCause() is null.
        Throwable cause;
        Throwable result = throwable;

        while (throwable != null) {
            cause = throwable.getCause();
            result = throwable;
            throwable = cause;
        }

        return result;
    }

    /**
     * Returns the first non-empty message of the exception or of its causes,
     * otherwise the exception class name.
     * @param throwable Throwable.
     * @return Message.
     */
    public static String getErrorMessage(Throwable throwable) {
        // Null input yields an empty string rather than a class name.
        if (throwable == null) return "";

        String message = throwable.getMessage();
        if (Emptiness.hasLength(message)) return message;

        // The outer message is checked first, so an outer non-empty message wins over any cause's
        // message.
        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            message = cause.getMessage();
            if (Emptiness.hasLength(message)) return message;
        }

        // Names the outer exception's class, not the root cause's.
        return throwable.getClass().getCanonicalName();
    }

    /**
     * Returns error stacktrace.
     * @return Stacktrace.
     */
    public static String formatStackTrace(String errorTitle, Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        printWriter.append(errorTitle).append("\n");
        appendStackTrace(printWriter, throwable);
        // Closing flushes the PrintWriter into the StringWriter before its text is read.
        printWriter.close();
        return stringWriter.toString();
    }

    /**
     * Swallows IOException, so a failing Appendable just gives truncated output.
     */
    public static void appendStackTrace(final Appendable outputStream, final Throwable ex) {
        try {
            appendStackTraceWithIndent(outputStream, "", ex);
        } catch (IOException ignored) {
            // Ignore the IOExceptions.
        }
    }

    /**
     * The same indentation is passed down, so causes are not indented deeper; recursion depth
     * equals the cause-chain length.
     */
    public static void appendStackTraceWithIndent(final Appendable outputStream, final String indentation, Throwable ex) throws IOException {
        outputStream.append(ex.toString()).append("\n");
        StackTraceElement[] stackTrace = ex.getStackTrace();
        if (stackTrace != null) {
            for(int i = 0; i < stackTrace.length; i++) {
                outputStream.append(indentation).append("\tat ").append(stackTrace[i].toString()).append("\n");
            }
        }

        // The recursive call prints the rest of the cause chain
        if ((ex = ex.getCause()) != null) {
            outputStream.append(indentation).append("Caused by: ");
            appendStackTraceWithIndent(outputStream, indentation, ex);
        }
    }
}
