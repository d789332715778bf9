package unnamed;

import android.content.Context;

/**
 * What an intent builder hands back once it has started its screen: the context it started from.
 */
public class LaunchResult {
    public final Context context;

    public LaunchResult(Context context) {
        this.context = context;
    }
}
