package androidx.appcompat.widget;

/**
 * Stand-in for an obfuscated internal (outlined string-concatenation helpers) that copied branches
 * name: m joins two strings, n three.
 */
public final class a_2 {
    private a_2() {
    }

    public static String m(String first, String second) {
        return String.valueOf(first) + second;
    }

    public static String n(String first, String second, String third) {
        return String.valueOf(first) + second + third;
    }
}
