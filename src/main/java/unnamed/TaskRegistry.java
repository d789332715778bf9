package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs BackgroundTasks on a thread pool and keeps those with a key or tag until they finish.
 * A task whose tag is already scheduled or running waits here; the finishing task starts the next
 * one with its tag.
 */
public final class TaskRegistry {
    private static final ScheduledExecutorService EXECUTOR =
            new ScheduledThreadPoolExecutor(2 * Runtime.getRuntime().availableProcessors());
    private static final List<BackgroundTask> TASKS = new ArrayList<>();
    private static final ThreadLocal<String> CURRENT_TAG = new ThreadLocal<>();

    /** The tag of the task running on this thread, null outside a tagged task. */
    public static ThreadLocal<String> currentTag() {
        return CURRENT_TAG;
    }

    /** Tasks with a key or tag that are waiting, scheduled or running. */
    public static List<BackgroundTask> tasks() {
        return TASKS;
    }

    /**
     * Schedules task after its delay, unless another task with its tag is scheduled or running;
     * then it waits for that one to finish.
     */
    public static synchronized void execute(BackgroundTask task) {
        if (task.tag == null || !tagBusy(task.tag)) {
            task.future = EXECUTOR.schedule(task, task.delay, TimeUnit.MILLISECONDS);
        }
        if ((task.key != null || task.tag != null) && !TASKS.contains(task)) {
            TASKS.add(task);
        }
    }

    /** Removes and returns the first waiting task with this tag, or null. */
    public static synchronized BackgroundTask nextTaskWithTag(String tag) {
        for (BackgroundTask task : TASKS) {
            if (tag.equals(task.tag) && task.future == null) {
                TASKS.remove(task);
                return task;
            }
        }
        return null;
    }

    private static boolean tagBusy(String tag) {
        for (BackgroundTask task : TASKS) {
            if (tag.equals(task.tag) && task.future != null) return true;
        }
        return false;
    }
}
