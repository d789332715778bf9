package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.MainActivity_;

public class MainActivityLauncher extends ActivityIntentBase {
    /**
     * The fragment must be attached, because its activity becomes the context.
     */
    public MainActivityLauncher(androidx.fragment.app.Fragment fragment) {
        super(fragment, MainActivity_.class);
    }

    public MainActivityLauncher(Context context) {
        super(context, MainActivity_.class);
    }

    public MainActivityLauncher(Fragment fragment) {
        super(fragment, MainActivity_.class);
    }
}
