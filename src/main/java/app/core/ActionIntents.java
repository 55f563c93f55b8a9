/*
 * Holds the result of an update check: availability, version, staleness and four optional pending
 * intents. getPendingIntent picks one of those intents for an update type given in the options.
 */
package app.core;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import java.util.HashMap;

public final class ActionIntents {
    public final long availableVersion;
    public final long stalenessDays;
    public final int updateAvailability;
    @Nullable
    public final PendingIntent flexibleIntent;
    @Nullable
    public final PendingIntent immediateIntent;
    @Nullable
    public final PendingIntent flexibleFallbackIntent;
    @Nullable
    public final PendingIntent immediateFallbackIntent;
    public boolean resolved;

    public ActionIntents(
            int updateAvailability,
            long availableVersion,
            long stalenessDays,
            @Nullable PendingIntent flexibleIntent,
            @Nullable PendingIntent immediateIntent,
            @Nullable PendingIntent flexibleFallbackIntent,
            @Nullable PendingIntent immediateFallbackIntent,
            HashMap extraData
    ) {
        this.resolved = false;
        this.updateAvailability = updateAvailability;
        this.availableVersion = availableVersion;
        this.stalenessDays = stalenessDays;
        this.flexibleIntent = flexibleIntent;
        this.immediateIntent = immediateIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
    }

    @Nullable
    public final PendingIntent getPendingIntent(cb.v_2 options) {
        long code = this.stalenessDays;
        long flag = this.availableVersion;
        boolean fallbackEnabled = options.b;
        int type = options.a;

        if (type == 0) {
            if (this.immediateIntent != null) {
                return this.immediateIntent;
            }
            // Example: with fallbackEnabled set, availableVersion 3 and stalenessDays 5, the check
            // 3 <= 5 passes and the fallback is returned, which may itself be null. With
            // availableVersion 7 the check fails and the method returns null.
            if (fallbackEnabled && flag <= code) {
                return this.immediateFallbackIntent;
            }
        } else if (type == 1) {
            if (this.flexibleIntent != null) {
                return this.flexibleIntent;
            }
            if (fallbackEnabled && flag <= code) {
                return this.flexibleFallbackIntent;
            }
        }

        return null;
    }
}
