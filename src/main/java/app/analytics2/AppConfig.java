/*
 * Mutable settings holder whose shared DEFAULT instance the session code reads;
 * SessionManager.init2 copies a passed config's non-empty strings into preferences and sets
 * firstLaunch on it.
 */
package app.analytics2;

import android.text.TextUtils;

import java.util.TimeZone;

public final class AppConfig {
    public static final AppConfig DEFAULT = new AppConfig();

    public int appVersion;

    public String userId;

    public String deviceKey;

    public String appSecret;

    public TimeZone timeZone = TimeZone.getTimeZone("GMT-5");

    public String appsFlyerKey;

    public String partnerId;

    public String referrer;

    public boolean firstLaunch = true;

    public final androidx.collection.ArraySet<String> excludedActivities = new androidx.collection.ArraySet<>(0);

    /**
     * Lazily restores the fixed GMT-5 zone when the field was set to null; a failed lookup leaves
     * it null.
     */
    public final TimeZone getTimeZone() {
        if (this.timeZone == null){
            TimeZone timeZone = null;
            if(!TextUtils.isEmpty("GMT-5")){
                try {
                    timeZone = TimeZone.getTimeZone("GMT-5");
                }catch (Throwable e){
                }
            }
            this.timeZone = timeZone;
        }
        return this.timeZone;
    }
}
