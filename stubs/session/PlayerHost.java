package session;

import media.PlayerApi;

/**
 * Stand-in for an internal of media3 (the player implementation, holding the player its listeners
 * are told about) that a copied branch (app.discover.CallbackAdapter) names under this name, which no
 * served version exposes; kept so CallbackAdapter compiles.
 */
public class PlayerHost {
    public PlayerApi player;
}
