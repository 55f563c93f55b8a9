package androidx.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Stand-in for an internal of WorkManager (its real name is lost in the copy) that a copied
 * future resolver calls (app.bridge.ValueDispatcher.attachCompleter); it gives the tag the
 * completer is known by.
 */
public class c_2 {
    public static Object a(CallbackToFutureAdapter.Completer<?> completer) {
        return "WorkManager future";
    }
}
