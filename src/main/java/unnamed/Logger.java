/*
 * Tagged wrapper over android.util.Log that forms a tree of loggers. A child prefixes its tag with
 * the parent's tag and a dot, and inherits the enabled flag until its own is set. The flag only
 * changes how error reports a throwable. debug, info, warn and plain error write regardless of it.
 */
package unnamed;

import android.util.Log;

public class Logger {

    public static final String SEPARATOR = ".";
    public final Logger parent;
    public final String tag;
    /**
     * Null means inherit from the parent. The root constructor always sets it, so only child
     * loggers start out null.
     */
    public Boolean enabled;

    public Logger(String tag, boolean enable) {
        parent = null;
        this.tag = tag;
        this.enabled = enable;
    }

    public Logger(Logger parent, String tag) {
        this.parent = parent;
        // Example: parent tag "App" and tag "net" give "App.net". When Emptiness.hasLength rejects
        // the parent tag, the child's tag stands alone.
        this.tag = (parent != null && Emptiness.hasLength(parent.tag) ? parent.tag + SEPARATOR : "") + tag;
    }

    public Logger child(String tag) {
        return new Logger(this, tag);
    }

    public Logger createChild(String tag, boolean enable) {
        Logger log = new Logger(this, tag);
        log.setEnabled(enable);
        return log;
    }

    public boolean isEnabled() {
        // Climbs parents until one has an explicit flag; a logger with no flag and no parent
        // counts as disabled.
        return enabled != null
                ? enabled
                : parent != null
                ? parent.isEnabled()
                : false;
    }

    public boolean setEnabled(boolean enable) {
        return enabled = enable;
    }

    public void debug(String text) {
        Log.d(tag, text);
    }

    public void debug(String text, Throwable exc) {
        debug(ThrowableUtils.formatStackTrace(text, exc));
    }

    public void info(String text) {
        Log.i(tag, text);
    }

    public void info(String text, Throwable exc) {
        info(ThrowableUtils.formatStackTrace(text, exc));
    }

    public void warn(String text) {
        Log.w(tag, text);
    }

    public void warn(String text, Throwable exc) {
        warn(ThrowableUtils.formatStackTrace(text, exc));
    }

    public void error(String text) {
        Log.e(tag, text);
    }

    public void error(String text, Throwable exc) {
        // When enabled, logs the full formatted stack trace; otherwise logs only the text and the
        // throwable's message.
        if (isEnabled()) error(ThrowableUtils.formatStackTrace(text, exc));
        else error(text + ": " + exc.getMessage());
    }

    @Override
    public String toString() {
        return tag;
    }
}
