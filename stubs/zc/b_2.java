package zc;

/** Stand-in for an internal of Firebase's component runtime (a provider; its real name is lost in the copy). */
public interface b_2 {
    Object get();
}
