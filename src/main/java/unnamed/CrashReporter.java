package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes each reported throwable, with its stack trace, to the log and to crash.log in AppLog's
 * log folder. Created by AppLog.init, it also reports uncaught exceptions before handing them on
 * to the handler that was installed before it.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public CrashReporter() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void report(Throwable exc) {
        String text = ThrowableUtils.formatStackTrace("Exception", exc);
        AppLog.getLogger().error(text);
        try (FileWriter out = new FileWriter(new File(AppLog.logDir, "crash.log"), true)) {
            out.write(text + "\n");
        } catch (IOException ignored) {
            // The log line above is all that remains when the folder can't be written.
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exc) {
        report(exc);
        if (previous != null) previous.uncaughtException(thread, exc);
    }
}
