/*
 * Runs runnables on the main looper, optionally grouped by name. A named post acquires that name's
 * NamedCounter, raising its count, and uses it as the message token. cancel drops the name from
 * the map and removes every pending message carrying that token, while release lowers the count
 * and drops the entry at zero. All map access is synchronized on tokens.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts runnables to the main thread. Posts with a non-empty name share a token
 * per name, so they can be cancelled together with {@link #cancel(String)}.
 */
public class TaskQueue {

    public static final Handler mainHandler = new MainThreadHandler(Looper.getMainLooper());

    // name -> token counting the posts made under that name
    public static final Map tokens = new HashMap();

    public static void post(Runnable runnable) {
        postDelayed("", runnable, 0L);
    }

    public static void postDelayed(String name, Runnable runnable, long delay){
        // An empty name posts with no token, so cancel can never remove that runnable.
        if ("".equals(name)) {
            mainHandler.postDelayed(runnable, delay);
            return;
        }
        mainHandler.postAtTime(runnable, acquire(name), SystemClock.uptimeMillis() + delay);
    }

    public static NamedCounter acquire(String name) {
        NamedCounter counter;
        synchronized (tokens) {
            counter = (NamedCounter) tokens.get(name);
            if (counter == null) {
                counter = new NamedCounter(name);
                tokens.put(name, counter);
            }
            // The count rises once for each named post.
            counter.count++;
        }
        return counter;
    }

    public static void releaseToken(NamedCounter counter) {
        release(counter);
    }

    public static void release(NamedCounter counter) {
        synchronized (tokens) {
            // At zero the entry is removed, and whatever the map held for the name is put back
            // unless it was this counter, so a counter created after a cancel survives.
            if (--counter.count == 0) {
                NamedCounter current = (NamedCounter) tokens.get(counter.name);
                tokens.remove(counter.name);
                if (current != counter) {
                    tokens.put(counter.name, current);
                }
            }
        }
    }

    public static void cancel(String name) {
        NamedCounter counter;
        synchronized (tokens) {
            counter = (NamedCounter) tokens.remove(name);
        }
        if (counter != null) {
            // Posts made under the same name after the cancel get a new counter and stay queued.
            mainHandler.removeCallbacksAndMessages(counter);
        }
    }
}
