package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable that executes at most once. Tasks with a key or tag are tracked in TaskRegistry, and
 * tasks sharing a tag run one after another.
 */
public abstract class BackgroundTask implements Runnable {

    public String key;
    public String tag;
    public AtomicBoolean started = new AtomicBoolean();
    public boolean cancelled;
    public Future future;
    public long deadline;
    /**
     * Delay, in milliseconds.
     */
    public long delay;

    public BackgroundTask(String key, long delay, String tag) {
        // An empty key or tag stays null, so it counts as absent.
        if (!"".equals(key)) {
            this.key = key;
        }
        // The deadline is fixed at construction on the monotonic clock; a delay of zero or less
        // leaves both delay and deadline at zero.
        if (delay > 0) {
            this.delay = delay;
            this.deadline = SystemClock.elapsedRealtime() + delay;
        }
        if (!"".equals(tag)) {
            this.tag = tag;
        }
    }

    public static String getKey(BackgroundTask task) {
        return task.key;
    }

    public static String getTag(BackgroundTask task) {
        return task.tag;
    }

    public static boolean isCancelled(BackgroundTask task) {
        return task.cancelled;
    }

    public static Future getFuture(BackgroundTask task) {
        return task.future;
    }

    public static long getDelay(BackgroundTask task) {
        return task.delay;
    }

    public static AtomicBoolean getStarted(BackgroundTask task) {
        return task.started;
    }

    public static void finish(BackgroundTask task) {
        task.finishTask();
    }

    /**
     * Returns the value set, so it can be used inside an expression.
     */
    public static boolean setCancelled(BackgroundTask task, boolean cancelled) {
        task.cancelled = cancelled;
        return cancelled;
    }

    public static Future setFuture(BackgroundTask task, Future future) {
        task.future = future;
        return future;
    }

    /**
     * Used to perform whatever actions needed to be done by this task.
     */
    public abstract void execute();

    @Override
    public void run() {
        if (started.getAndSet(true)) {
            // the same task must not run more than once
            return;
        }
        // finally makes sure registry cleanup and the start of the next tagged task happen even
        // when execute throws.
        try {
            TaskRegistry.currentTag().set(tag);
            execute();
        } finally {
            finishTask();
        }
    }

    private void finishTask() {
        if (key != null || tag != null) {
            // this is a task with a key and/or a tag, so it has to be removed
            // from the task registry
            TaskRegistry.currentTag().set(null);
            // Holding the TaskRegistry.class lock makes removal and the choice of the next task
            // one step.
            synchronized (TaskRegistry.class) {
                TaskRegistry.tasks().remove(this);
                if (tag != null) {
                    BackgroundTask nextTask = TaskRegistry.nextTaskWithTag(tag);
                    if (nextTask != null) {
                        // E.g. deadline 5000 and now 4700 give a delay of 300; a deadline already
                        // passed gives 0.
                        if (nextTask.delay != 0) {
                            // reschedule a delayed next task according to the current time
                            nextTask.delay =
                                    Math.max(0, nextTask.deadline - SystemClock.elapsedRealtime());
                        }
                        // run the next task with the same tag
                        TaskRegistry.execute(nextTask);
                    }
                }
            }
        }
    }
}
