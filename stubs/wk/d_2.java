package wk;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for an internal of a copied library that a copied branch calls: holds the handler its callbacks are posted on. */
public class d_2 {
    public final Handler u = new Handler(Looper.getMainLooper());
}
