package tasks;

/** String building helper for the toString forms of small holder classes. */
public final class Strings {
    private Strings() {
    }

    /** Appends text and a closing character to the builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String text, char end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }
}
