package session;

/**
 * Stand-in for an internal of media3-session (the step that sends a task's result to the controller
 * under its sequence number) that a copied branch (app.discover.CallbackAdapter) names under this
 * name, which no served version exposes; kept so CallbackAdapter compiles.
 */
public class PendingTask {
    public final AdSettings.AdSettingsListener controller;
    public final int seq;

    public PendingTask(AdSettings.AdSettingsListener controller, int seq) {
        this.controller = controller;
        this.seq = seq;
    }
}
