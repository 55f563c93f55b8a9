package ratingui;

import android.content.DialogInterface;

import app.ads2.AdCallbackRelay;
import app.rating.RatingDialog;

/**
 * Cancel (back / outside) of the star-rating sheet: drops the sheet so it is not reused.
 */
public final class RatingCancelListener implements DialogInterface.OnCancelListener {
    public final AdCallbackRelay callback;
    public final RatingDialog ratingDialog;

    public RatingCancelListener(AdCallbackRelay callback, RatingDialog ratingDialog) {
        this.callback = callback;
        this.ratingDialog = ratingDialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        ratingDialog.dialog = null;
    }
}
