package app.event;

/**
 * Posted on the default EventBus by the sleep timers: once a second with the seconds left, and
 * with 0 when the timer ends.
 */
public final class SleepTimerEvent {
    public final int secondsLeft;

    public SleepTimerEvent(int secondsLeft) {
        this.secondsLeft = secondsLeft;
    }
}
