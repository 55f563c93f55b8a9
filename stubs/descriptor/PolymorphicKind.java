package descriptor;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: the polymorphic serial kinds. */
public class PolymorphicKind {
    public static final class Open extends PolymorphicKind {
        public static final Open INSTANCE = new Open();

        private Open() {
        }
    }
}
