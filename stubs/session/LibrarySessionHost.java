package session;

/**
 * Stand-in for an internal of media3-session (a library session) that a copied branch
 * (app.discover.CallbackAdapter) names under this name, which no served version exposes; kept so
 * CallbackAdapter compiles.
 */
public interface LibrarySessionHost extends app.session.AdSdkHost {
}
