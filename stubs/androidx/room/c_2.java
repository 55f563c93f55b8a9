package androidx.room;

/**
 * Stand-in for an internal of Room (an owner holding a database state) that copied branches read.
 */
public class c_2 {
    public final State a = new State();

    public static class State {
        public boolean open = true;
        public boolean inTransaction;

        public boolean p() {
            return open;
        }

        public boolean t() {
            return inTransaction;
        }
    }
}
