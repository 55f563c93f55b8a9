package s3;

/**
 * Stand-in for an internal of media3-session that a copied branch calls (a session holder whose
 * g dispatches a command to a controller). The stand-in has no controllers and does nothing.
 */
public class y2_2 {
    public final Dispatcher g = new Dispatcher();

    public static class Dispatcher {
        public void V0(t2_2.e_2 controller, int sequence, int command, Object task) {
        }
    }
}
