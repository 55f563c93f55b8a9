package review;

import android.app.PendingIntent;

/**
 * Stand-in for the review flow's info of Play Core's review library (not served) that a copied branch
 * (app.discover.CallbackAdapter) reads; kept so CallbackAdapter compiles.
 */
public interface ReviewFlowInfo {
    /** Whether the flow shows nothing. */
    boolean isNoOp();

    /** The intent that shows the review. */
    PendingIntent confirmationIntent();
}
