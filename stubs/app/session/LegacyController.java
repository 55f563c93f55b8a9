package app.session;

/** Stand-in for an internal of media3-session that a copied branch calls: the legacy controller's state holder. */
public class LegacyController {
    public static class ControllerState {
        public Current current = new Current();
    }

    public static class Current {
        public Object details;
    }
}
