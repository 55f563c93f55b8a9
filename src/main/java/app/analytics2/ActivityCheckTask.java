/*
 * Runnable queued by SessionManager.onActivityState for activity events other than type 1 while
 * tracking runs. Unless the activity is in the excluded set, it offers a ResumeModule to the
 * manager, passing null if tracking stopped in the meantime, and for type 2 it also tracks events
 * for the context.
 */
package app.analytics2;

import android.content.Context;

public final class ActivityCheckTask implements Runnable {
    public final SessionManager manager;
    public final String activityName;
    public final int eventType;
    public final Context context;

    public ActivityCheckTask(SessionManager manager, String activityName, int eventType, Context context) {
        this.manager = manager;
        this.activityName = activityName;
        this.eventType = eventType;
        this.context = context;
    }

    @Override
    public final void run() {
        SessionManager manager = this.manager;
        manager.getClass();
        if (!AppConfig.DEFAULT.excludedActivities.contains(activityName)) {
            manager.runModule(SessionManager.stopped ? null : new ResumeModule());
        }

        if (eventType == 2) {
            EventReporter.trackEvents(context);
        }

    }
}
