package m9;

/** Stand-in for an internal of Google's data transport (its runtime; its real name is lost in the copy): upload requests go nowhere. */
public class u_2 {
    private static final u_2 INSTANCE = new u_2();
    public final Uploader d = new Uploader();

    public static u_2 a() {
        return INSTANCE;
    }

    /** Schedules uploads; the stand-in uploads nothing. */
    public static class Uploader {
        public void a(Object eventContext, int attempt) {
        }
    }
}
