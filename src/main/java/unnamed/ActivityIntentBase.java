/*
 * Wraps an Intent for the given activity class and launches it from whichever caller built it. The
 * fragment constructors delegate to the context one with the fragment's activity and remember the
 * fragment, so that startForResult can route through it.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * Builds the intent for one screen and starts it from a context or from either fragment type.
 */
public abstract class ActivityIntentBase {
    public final Context context;
    public final Intent intent;
    /**
     * Null until set; passed along on every launch path except the support fragment one.
     */
    public Bundle options;
    public androidx.fragment.app.Fragment supportFragment;
    public Fragment fragment;

    public ActivityIntentBase(Context context, Class<?> activityClass) {
        this.context = context;
        this.intent = new Intent(context, activityClass);
    }

    public ActivityIntentBase(androidx.fragment.app.Fragment fragment, Class<?> activityClass) {
        this(fragment.getActivity(), activityClass);
        supportFragment = fragment;
    }

    public ActivityIntentBase(Fragment fragment, Class<?> activityClass) {
        this(fragment.getActivity(), activityClass);
        this.fragment = fragment;
    }

    /**
     * The first match wins: support fragment, then framework fragment, then an Activity context.
     * Any other context can't receive a result, so it gets a plain start.
     */
    public LaunchResult startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode, options);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, options);
        } else {
            context.startActivity(intent, options);
        }
        return new LaunchResult(context);
    }

    /**
     * A negative request code means no result is expected, so this is an ordinary launch.
     */
    public LaunchResult start() {
        return startForResult(-1);
    }
}
