/*
 * BackgroundTask whose work is a supplied Runnable, with the key, delay and tag passed straight
 * through.
 */
package unnamed;

public final class ScheduledRunnable extends BackgroundTask {
    public final Runnable action;

    public ScheduledRunnable(String key, long delay, String tag, Runnable action) {
        super(key, delay, tag);
        this.action = action;
    }

    @Override
    public void execute() {
        action.run();
    }
}
