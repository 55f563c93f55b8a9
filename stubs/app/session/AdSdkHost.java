package app.session;

/** Stand-in for an internal of media3-session that a copied branch calls: the session host a task runs against. */
public interface AdSdkHost {
}
