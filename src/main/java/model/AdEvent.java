package model;

/**
 * One event of an ad instance, a type code with its message, as SendEventCoroutine hands it to the
 * instance's listener (AdEventListener.onEvent).
 */
public final class AdEvent {
    public final int type;
    public final String message;

    public AdEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
