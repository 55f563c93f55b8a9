package analytics;

import com.google.gson.l_2;

/**
 * Where the banner refresh events of app.ads5.AdEventForwarder go (AdManager.eventReporter).
 */
public interface EventReporter {
    void report(l_2 event);
}
