/*
 * Runs a Kotlin Function0 later on the thread of a given Looper by posting it through a new
 * Handler; post2 returns at once.
 */
package app.playlist4;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LooperPoster {
    public static final void post2(@NotNull Looper looper, @NotNull Function0 function0) {
        new Handler(looper).post(() -> function0.invoke());
    }
}
