package app.event;

/**
 * Posted on the EventBus by the sleep timers once a second with the seconds left, and with 0 when
 * the timer ends or is cancelled. The settings screen shows the time left, or hides it at 0.
 */
public final class SleepTimerEvent {

    /** Seconds left on the sleep timer; 0 when none runs. */
    public final int duration;

    public SleepTimerEvent(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
