package session;

import app.session.PlayerSnapshot;

/**
 * Stand-in for an internal of media3-session (a receiver of the player's state) that a copied branch
 * (app.discover.CallbackAdapter) names under this name, which no served version exposes; kept so
 * CallbackAdapter compiles.
 */
public interface StateReceiver {
    void onState(PlayerSnapshot snapshot);
}
