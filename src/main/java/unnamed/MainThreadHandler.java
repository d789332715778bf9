package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The handler TaskQueue posts through, bound to the looper it is given (the main one).
 */
public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }

    /**
     * Runs the post, then hands a named post's token back to TaskQueue.
     */
    @Override
    public void dispatchMessage(Message msg) {
        Object token = msg.obj;
        super.dispatchMessage(msg);
        if (token instanceof NamedCounter) {
            TaskQueue.releaseToken((NamedCounter) token);
        }
    }
}
