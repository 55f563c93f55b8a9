/*
 * Decides whether a stored auth token should count as expired, using a one-hour safety margin. It
 * also holds a pattern for 39-character IDs that begin with 'A'.
 */
package ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class TokenValidator {
    public static final long EXPIRATION_BUFFER_SECONDS;
    public static final Pattern FID_PATTERN;
    public static TokenValidator defaultInstance;
    public final com.google.firebase.installations.time.Clock clock;

    public TokenValidator(com.google.firebase.installations.time.Clock clock) {
        this.clock = clock;
    }

    /** A token counts as expired when it runs out within the buffer period. */
    public final boolean isAlmostExpired(@NonNull PersistedInstallationEntry persistedInstallationEntry) {
        // A null or empty token always counts as expired, whatever its times are.
        if (TextUtils.isEmpty(persistedInstallationEntry.getAuthToken())) {
            return true;
        }
        long expiresIn = persistedInstallationEntry.getExpiresInSecs();
        long expiresAt = expiresIn + persistedInstallationEntry.getTokenCreationEpochInSecs();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.clock.getClass();
        // With a token created at 10000 s that lasts 3600 s, expiresAt is 13600. At 10500 s, 10500
        // + 3600 = 14100 is greater, so the token is treated as expired. At 9000 s, 12600 is
        // smaller, so it stays valid.
        return expiresAt < timeUnit.toSeconds(System.currentTimeMillis()) + EXPIRATION_BUFFER_SECONDS;
    }

    static {
        EXPIRATION_BUFFER_SECONDS = TimeUnit.HOURS.toSeconds(1L);
        // The pattern matches exactly 39 characters: an 'A' followed by 38 letters, digits,
        // underscores or hyphens, anchored at both ends.
        FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    }
}
