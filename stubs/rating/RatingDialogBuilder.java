package rating;

import android.content.Context;

import ratingconfig.RatingConfig;

/**
 * Stand-in for the rate-us library's (com.app.raise, not served by any registry) builder: holds
 * the sheet settings for a context.
 */
public class RatingDialogBuilder {
    public final Context context;
    public final RatingConfig config = new RatingConfig();

    public RatingDialogBuilder(Context context) {
        this.context = context;
    }
}
