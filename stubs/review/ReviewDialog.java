package review;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the in-app review launcher of Play Core's review library (not in the build): the
 * handler a review flow posts its result on.
 */
public class ReviewDialog {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
