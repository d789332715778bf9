package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler TaskQueue posts through, bound to the looper it is given (the main one).
 */
public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
