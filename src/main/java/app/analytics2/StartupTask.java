/*
 * Runnable whose step picks one of three start-up jobs. Step 0 offers a LaunchModule and schedules
 * a delayed EventManager action; step 1 rebuilds a session object from the Facebook SDK's saved
 * SessionInfo preferences into p8.d_2.h; any other step loads model JSON, from the MODEL_STORE
 * cache when fresh or from modelStore.c otherwise.
 */
package app.analytics2;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import events.EventManager;

import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class StartupTask implements Runnable {

    public final int step;

    public StartupTask(int step) {
        this.step = step;
    }

    @Override
    public final void run() {
        switch (step){
            case 0:{
                SessionManager manager = SessionManager.instance;
                // The module is skipped when stopped or when canLaunch returns true; the
                // scheduling call follows either way.
                manager.runModule(SessionManager.stopped ? null : (LaunchModule.canLaunch() ? null : new LaunchModule()));
                EventManager eventManager = EventManager.instance;
                eventManager.getClass();
                eventManager.scheduleDelayed(5000, -201, -1);
                return;
            }
            case 1:{
                // Runs only while p8.d_2.h is null; incomplete saved data assigns null again, so a
                // later run retries.
                if (p8.d_2.h == null) {
                    p8.m_2 sourceInfo = null;
                    p8.k_2 sessionInfo = null;
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.e_2.a());
                    long startTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
                    long endTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
                    String sessionId = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", (String)null);
                    // A zero time or missing id leaves sessionInfo null.
                    if (startTime != 0L && endTime != 0L && sessionId != null) {
                        sessionInfo = new p8.k_2(startTime, endTime);
                        sessionInfo.d = preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences sourcePreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.e_2.a());
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", (String)null);
                            boolean openedByApplink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sourceInfo = new p8.m_2(callingPackage, openedByApplink);
                        }

                        sessionInfo.f = sourceInfo;
                        sessionInfo.e = System.currentTimeMillis();
                        // A malformed saved id makes UUID.fromString throw out of run before h is
                        // assigned, since this step catches nothing.
                        sessionInfo.c = UUID.fromString(sessionId);
                    }

                    p8.d_2.h = sessionInfo;
                }
                return;
            }
            default:{
                Set<Object> reported = y8.a_2.a;
                // The whole load is skipped once q8.d_2.class is in y8.a_2.a.
                if (!reported.contains(q8.d_2.class)) {
                    try {
                        SharedPreferences preferences = com.facebook.e_2.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String models = preferences.getString("models", (String)null);
                        JSONObject modelsJson;
                        if (models != null && models.length() != 0) {
                            modelsJson = new JSONObject(models);
                        } else {
                            modelsJson = new JSONObject();
                        }

                        long requestTimestamp = preferences.getLong("model_request_timestamp", 0L);
                        boolean requestEnabled = com.facebook.internal.e_2.b(com.facebook.internal.e_2.b_2.ModelRequest);
                        q8.d_2 modelStore = q8.d_2.a;
                        // stored models younger than three days are used without a new request
                        boolean cached = false;
                        // Stored models are reused only when requests are enabled, the stored
                        // object is non-empty, the store is absent from y8.a_2.a and a request
                        // time was saved; with requests disabled they are fetched anyway.
                        if (requestEnabled && modelsJson.length() != 0) {
                            modelStore.getClass();
                            if (!reported.contains(modelStore) && requestTimestamp != 0L) {
                                try {
                                    long age = System.currentTimeMillis() - requestTimestamp;
                                    // Example: a timestamp two days old gives 172,800,000, under
                                    // 259,200,000, so the stored models are used.
                                    if (age < 259200000L) {
                                        cached = true;
                                    }
                                } catch (Throwable e) {
                                    y8.a_2.a(modelStore, e);
                                }
                            }
                        }

                        if (!cached) {
                            modelsJson = modelStore.c();
                            // A null fetch returns before the cache is written or the store gets
                            // any JSON.
                            if (modelsJson == null) {
                                return;
                            }

                            // Caching with the current time restarts the three-day window.
                            preferences.edit().putString("models", modelsJson.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                        }

                        // Cached or fetched, the JSON goes to modelStore.a before b is called.
                        modelStore.a(modelsJson);
                        modelStore.b();
                    } catch (Exception e) {
                        // model loading failures are ignored
                    } catch (Throwable e) {
                        // Throwables that are not Exceptions are passed to y8.a_2.a with the
                        // class.
                        y8.a_2.a(q8.d_2.class, e);
                    }
                }
                return;
            }
        }

    }
}
