package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Wraps the host activity.
 */
public class ComponentHost {

    private final Object host;

    /**
     * Rejects a null activity up front, so host is never null.
     */
    public ComponentHost(Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        host = activity;
    }

    public final boolean isActivityHost() {
        return host instanceof Activity;
    }

    public final boolean isFragmentHost() {
        // True only when the activity is a FragmentActivity. Check this before calling
        // getFragmentActivity, which otherwise throws ClassCastException.
        return host instanceof FragmentActivity;
    }

    public final Activity getActivity() {
        return (Activity) host;
    }

    public final FragmentActivity getFragmentActivity() {
        return (FragmentActivity) host;
    }
}
