/*
 * Holds the rating sheet's owner and its host activity, and on a click closes whatever sheet the
 * owner currently holds.
 */
package ratingui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads2.AdCallbackRelay;
import app.rating.RatingDialog;
import ratingconfig.RatingConfig;

/**
 * Close button of the star-rating sheet: dismisses the sheet if the activity is still alive.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final RatingDialog ratingDialog;
    public final RatingConfig config;
    public final FragmentActivity activity;
    public final AdCallbackRelay callback;

    public RatingClickListener(RatingDialog ratingDialog, RatingConfig config, FragmentActivity activity, AdCallbackRelay callback) {
        this.ratingDialog = ratingDialog;
        this.config = config;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // RatingCancelListener sets this field to null on cancel, so a click after a cancel finds
        // nothing to dismiss. The activity checks avoid dismissing into a window that is going
        // away.
        if (ratingDialog.dialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ratingDialog.dialog.dismiss();
        }
    }
}
