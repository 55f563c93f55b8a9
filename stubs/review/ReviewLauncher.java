package review;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the in-app review launcher of Play Core's review library (not served), under the name
 * a copied branch (app.discover.CallbackAdapter) reads it by: the handler a review flow posts its
 * result on. ReviewDialog, the name app.library.ReviewPromptHelper holds it by, is this launcher.
 */
public class ReviewLauncher {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
