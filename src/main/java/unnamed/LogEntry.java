/*
 * A method annotation carrying a log tag and an Android log level, defaulting to NO_TAG and
 * Log.INFO. It is kept in class files only.
 */
package unnamed;

import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface LogEntry {
    String NO_TAG = "NO_TAG";

    String tag() default NO_TAG;
    int level() default Log.INFO;
}
