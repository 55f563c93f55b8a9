package media;

/**
 * Stand-in for a media3 player internal (its real name is lost in the copy) whose play-when-ready
 * flag a copied listener event reads (app.bridge.SwitchingCallback kind 1).
 */
public class PlayerCore {
    public boolean playWhenReady;

    /** Why playWhenReady last changed: one of Player.PLAY_WHEN_READY_CHANGE_REASON_*; 1 is a user request. */
    public int playWhenReadyChangeReason = 1;
}
