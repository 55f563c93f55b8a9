package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The activity lifecycle callbacks SessionManager registers with the application: passes each
 * activity's creation (event type 1, which turns tracking on) and resumption (type 2) on to
 * SessionManager.onActivityState.
 */
public final class RoomHelper implements Application.ActivityLifecycleCallbacks {
    public static final RoomHelper instance = new RoomHelper();

    private RoomHelper() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SessionManager.instance.onActivityState(activity, 1);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SessionManager.instance.onActivityState(activity, 2);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
