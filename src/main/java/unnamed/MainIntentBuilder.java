/*
 * Points ActivityIntentBase at MainActivity_, the screen this builder opens, accepting the launch
 * origin as a Context, a platform Fragment or an androidx Fragment; each constructor only forwards
 * it.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.MainActivity_;

public class MainIntentBuilder extends ActivityIntentBase {
    /**
     * The fragment must be attached, because its activity becomes the context.
     */
    public MainIntentBuilder(androidx.fragment.app.Fragment fragment) {
        super(fragment, MainActivity_.class);
    }

    public MainIntentBuilder(Context context) {
        super(context, MainActivity_.class);
    }

    public MainIntentBuilder(Fragment fragment) {
        super(fragment, MainActivity_.class);
    }
}
