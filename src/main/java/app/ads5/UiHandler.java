package app.ads5;

import android.os.Handler;
import android.os.Looper;

/** Holds the handler that posts work to the main (UI) thread. */
public final class UiHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiHandler() {
    }
}
