package app.ads5;

public final class SerializedSettings {
    @sd.b_2("ge4s")
    private final int retryCount;

    @sd.b_2("qijy")
    private final int maxRetries;

    @sd.b_2("j6ou")
    private final long timeoutMs;

    public SerializedSettings(int retryCount, int maxRetries, long timeoutMs) {
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
        this.timeoutMs = timeoutMs;
    }
}
