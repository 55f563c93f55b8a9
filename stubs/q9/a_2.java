package q9;

/** Stand-in for an internal of Google's data transport (its log tags; its real name is lost in the copy). */
public class a_2 {
    public static String c(String tag) {
        return "TRuntime." + tag;
    }
}
