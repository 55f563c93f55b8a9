/*
 * Declares read-only accessors for a token together with its expiration and creation times in
 * seconds.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class InstallationTokenResult {
    @NonNull
    public abstract String getToken();

    @NonNull
    public abstract long getExpirationTimeSeconds();

    @NonNull
    public abstract long getCreationTimeSeconds();
}
