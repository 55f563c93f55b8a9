package androidx.appcompat.widget;

import java.util.Map;

/**
 * Stand-in for an obfuscated internal (the attribution-data request builder of the copied event
 * reporter) that copied branches name. Forwarded data is dropped.
 */
public class o_2 {
    public static void p(Map map) {
    }
}
