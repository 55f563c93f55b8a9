/*
 * Immutable value holding an installation token with its expiration and creation times. Equality
 * with any InstallationTokenResult compares all three values through its getters.
 */
package ads;

import androidx.annotation.NonNull;

public final class TokenResult extends InstallationTokenResult {
    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;
    public final String token;

    /**
     * token must not be null, because equals and hashCode call methods on it directly.
     */
    public TokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @NonNull
    @Override 
    public final String getToken() {
        return this.token;
    }

    @NonNull
    @Override 
    public final long getExpirationTimeSeconds() {
        return this.tokenExpirationTimestamp;
    }

    @NonNull
    @Override 
    public final long getCreationTimeSeconds() {
        return this.tokenCreationTimestamp;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing through the getters lets a TokenResult equal another InstallationTokenResult
        // implementation that carries the same three values.
        if (!(obj instanceof InstallationTokenResult)) {
            return false;
        }
        InstallationTokenResult installationTokenResult = (InstallationTokenResult) obj;
        return this.token.equals(installationTokenResult.getToken()) && this.tokenExpirationTimestamp == installationTokenResult.getExpirationTimeSeconds() && this.tokenCreationTimestamp == installationTokenResult.getCreationTimeSeconds();
    }

    @Override 
    public final int hashCode() {
        // The hash mixes the three fields using multiplier 1000003, folding each long into an int
        // by XORing its high and low halves, so TokenResults that are equal under equals get equal
        // hashes.
        int hashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long expiration = this.tokenExpirationTimestamp;
        int expirationHash = (int) (expiration ^ (expiration >>> 32));
        long creation = this.tokenCreationTimestamp;
        return ((hashCode ^ expirationHash) * 1000003) ^ ((int) (creation ^ (creation >>> 32)));
    }

    @Override 
    public final String toString() {
        return new StringBuilder("InstallationTokenResult{token=").append(this.token)
                .append(", tokenExpirationTimestamp=").append(this.tokenExpirationTimestamp).append(", tokenCreationTimestamp=").append(this.tokenCreationTimestamp).append("}").toString();
    }
}
