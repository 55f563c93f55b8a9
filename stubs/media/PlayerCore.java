package media;

/**
 * Stand-in for a media3 player internal (its real name is lost in the copy) whose play-when-ready
 * flag a copied listener event reads (app.bridge.SwitchingCallback kind 1).
 */
public class PlayerCore {
    public boolean playWhenReady;
}
