package outcome;

/** Stand-in for kotlin.Result's boxing as a copied branch calls it from Java (app.ads5.AdSdkInitializer): wrap keeps the value, Failure holds an exception. */
public final class Outcome {
    private Outcome() {
    }

    public static Object wrap(Object value) {
        return value;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
