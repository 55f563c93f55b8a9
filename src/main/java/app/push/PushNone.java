/*
 * Singleton PushNotifier with no members of its own beyond INSTANCE.
 */
package app.push;

import org.jetbrains.annotations.NotNull;

public final class PushNone extends PushNotifier {
    @NotNull
    public static final PushNone INSTANCE = new PushNone();
}
