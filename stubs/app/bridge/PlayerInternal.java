package app.bridge;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for an internal of media3 (ExoPlayerImplInternal's wake-up state) that a copied branch calls. */
public class PlayerInternal {
    public boolean sleepRequested;
    public boolean awaitingWakeup;
    public Handler handler = new Handler(Looper.getMainLooper());
}
