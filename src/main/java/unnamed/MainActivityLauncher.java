package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import ru.com.fendania.zulucalc.MainActivity_;

public class MainActivityLauncher extends ActivityIntentBase {
    public androidx.fragment.app.Fragment supportFragment;
    public Fragment fragment;

    /**
     * Starts through the most specific owner so the result comes back to it: support fragment,
     * then framework fragment, then activity.
     */
    @Override
    public LaunchResult startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode, options);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, options);
        } else {
            // A plain context cannot receive a result, so requestCode is dropped here.
            context.startActivity(intent, options);
        }
        return new LaunchResult(context);
    }

    /**
     * The fragment must be attached, because its activity becomes the context.
     */
    public MainActivityLauncher(androidx.fragment.app.Fragment fragment) {
        super(fragment.getActivity(), MainActivity_.class);
        supportFragment = fragment;
    }

    public MainActivityLauncher(Context context) {
        super(context, MainActivity_.class);
    }

    public MainActivityLauncher(Fragment fragment) {
        super(fragment.getActivity(), MainActivity_.class);
        this.fragment = fragment;
    }
}
