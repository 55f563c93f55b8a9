package app.analytics2;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows whether the app has a started activity, through utilcode's app status callbacks (they
 * run once Utils.init has registered utilcode with the application), and passes each change to
 * foreground or background on to the handlers added to listeners.
 */
public final class ActivityTracker implements Utils.OnAppStatusChangedListener {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /** True while one of the app's activities is started. */
    public static volatile boolean isInForeground;

    /**
     * Whether pages being left may show the return interstitial. On by default; switching it off
     * keeps tracking but stops those ads.
     */
    public volatile boolean enabled = true;

    /** Told of every change, in the order they were added. */
    public final CopyOnWriteArrayList<Utils.OnAppStatusChangedListener> listeners = new CopyOnWriteArrayList<>();

    static {
        try {
            isInForeground = AppUtils.isAppForeground();
        } catch (Throwable e) {
            // Before Utils.init there is no application to ask; the first callback sets the state.
            isInForeground = false;
        }
        AppUtils.registerAppStatusChangedListener(INSTANCE);
    }

    private ActivityTracker() {
    }

    @Override
    public void onForeground(Activity activity) {
        isInForeground = true;
        for (Utils.OnAppStatusChangedListener listener : listeners) {
            listener.onForeground(activity);
        }
    }

    @Override
    public void onBackground(Activity activity) {
        isInForeground = false;
        for (Utils.OnAppStatusChangedListener listener : listeners) {
            listener.onBackground(activity);
        }
    }
}
