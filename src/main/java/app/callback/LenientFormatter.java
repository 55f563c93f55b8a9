/*
 * Formats messages by putting arguments in place of %s markers, and a toString that throws never
 * escapes the call. It also mixes hash codes. As a Gson ObjectConstructor it returns a new
 * ArrayList each time. format first turns every argument into a string in place, then walks the
 * template from marker to marker. Arguments with no marker left are put in brackets at the end.
 */
package app.callback;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter implements com.google.gson.internal.ObjectConstructor {
    public static int counter;
    public static Object instance;
    public static int defaultCount = 10;
    public static int defaultSize = 10;
    public static int defaultLimit = 10;
    public static int defaultLevel = 10;

    // Substitutes each %s in order; arguments left over are appended in brackets.
    public static String format(String template, Object... args) {
        // This writes the strings back into args, so a caller's own array passed as varargs is
        // changed.
        for (int index = 0; index < args.length; index++) {
            Object value = args[index];
            String replacement = value == null ? "null" : null;
            if (replacement == null) {
                try {
                    replacement = value.toString();
                } catch (Exception exception) {
                    // The fallback text uses the class name and identity hash. It does not call
                    // the object's own hashCode or toString again, since those may throw too.
                    String identity = value.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(value));
                    Logger.getLogger("com.google.common.base.Strings").log(
                            Level.WARNING, "Exception during lenientFormat for " + identity, (Throwable) exception);
                    replacement = "<" + identity + " threw " + exception.getClass().getName() + ">";
                }
            }
            args[index] = replacement;
        }
        // The capacity is only a first guess of 16 characters per argument; the StringBuilder
        // grows if it needs more.
        int capacity = template.length() + args.length * 16;
        StringBuilder builder = new StringBuilder(capacity);
        int searchPos = 0;
        int argIndex = 0;
        while (argIndex < args.length) {
            // Example: template "x=%s" with args 1, 2, 3 gives "x=1" here. The loop then stops
            // because no marker is left, and the tail adds " [2, 3]".
            int pos = template.indexOf("%s", searchPos);
            if (pos == -1) {
                break;
            }
            builder.append(template, searchPos, pos);
            builder.append(args[argIndex]);
            searchPos = pos + 2;
            argIndex++;
        }
        // Copies the template after the last marker used. Extra %s markers stay as they are, so "a
        // %s b %s" with one argument 1 gives "a 1 b %s".
        builder.append(template, searchPos, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int cursor = argIndex + 1; cursor < args.length; cursor++) {
                builder.append(", ");
                builder.append(args[cursor]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    // Spreads the hash bits using Murmur3 mixing constants.
    public static int rotateHash(int hashCode) {
        // The product is done in long and cut to int, which keeps the same low 32 bits as an int
        // multiply.
        return (int) (461845907L * Integer.rotateLeft((int) (hashCode * 0xCC9E2D51L), 15));
    }

    public static int hashOf(Object obj) {
        // A null object hashes as 0, and rotateHash(0) is also 0.
        return rotateHash(obj == null ? 0 : obj.hashCode());
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }
}
