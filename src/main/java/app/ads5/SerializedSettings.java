/*
 * Immutable Gson-mapped record of two ints and a long, set once through the constructor and
 * written under short JSON keys. The class has no getters, so the values are used through
 * serialization.
 */
package app.ads5;

public final class SerializedSettings {
    @com.google.gson.annotations.SerializedName("ge4s")
    private final int retryCount;

    @com.google.gson.annotations.SerializedName("qijy")
    private final int maxRetries;

    @com.google.gson.annotations.SerializedName("j6ou")
    private final long timeoutMs;

    public SerializedSettings(int retryCount, int maxRetries, long timeoutMs) {
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
        this.timeoutMs = timeoutMs;
    }
}
