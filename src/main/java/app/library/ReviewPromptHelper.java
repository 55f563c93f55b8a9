/*
 * Builds a star-rating bottom sheet for the in-app review prompt and records the prompt in
 * preferences. The dialog, its star list and its listeners are set up only under a locale
 * condition, while the preference writes after the try block run on every call, even when setup
 * throws.
 */
package app.library;

import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import prefs.PreferenceStore;
import app.rating.RatingDialog;
import rating.RatingDialogBuilder;
import ratingadapter.RatingItemAdapter;
import ratingconfig.RatingConfig;
import ratingui.LocaleUtils;
import ratingui.RatingCancelListener;
import ratingui.RatingClickListener;
import app.ads2.AdCallbackRelay;
import review.ReviewDialog;
import app.util.DateUtils;

import com.applovin.impl.a9_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Locale;

public final class ReviewPromptHelper {
    public static ReviewDialog reviewDialog;

    /**
     * i is the count stored so far; it is saved back as i + 1.
     */
    public static final void showReviewPrompt(FragmentActivity fragmentActivity, int i) {
        RatingDialogBuilder ratingDialogBuilder = new RatingDialogBuilder(fragmentActivity);
        // One relay instance serves as the user-action handler for the dialog itself and for its
        // cancel, close and dismiss listeners.
        AdCallbackRelay onUserClicked = new AdCallbackRelay(fragmentActivity, 3);
        RatingDialog ratingDialog = new RatingDialog();
        RatingConfig ratingConfig = ratingDialogBuilder.config;
        try {
            if (!LocaleUtils.isSupported(Locale.getDefault())) {
                Configuration configuration = fragmentActivity.getResources().getConfiguration();
                // Setup runs only when neither the default locale nor the configuration locale
                // passes LocaleUtils.isSupported; a null configuration counts as failing.
                if (configuration == null || !LocaleUtils.isSupported(configuration.locale)) {
                    ArrayList arrayList = new ArrayList();
                    // The adapter receives the list while it is still empty; the stars are added
                    // to that same list after the dialog is built.
                    ratingDialog.adapter = new RatingItemAdapter(arrayList);
                    BottomSheetDialog bottomSheetDialog = ratingDialog.buildDialog(fragmentActivity, ratingConfig, ratingDialog.adapter, onUserClicked);
                    ratingDialog.dialog = bottomSheetDialog;
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    // Stars run 5 to 1 only when the config is mirrored and not compact, otherwise
                    // 1 to 5.
                    if (ratingConfig.mirrored && !ratingConfig.compact) {
                        arrayList.add(ratingDialog.star5);
                        arrayList.add(ratingDialog.star4);
                        arrayList.add(ratingDialog.star3);
                        arrayList.add(ratingDialog.star2);
                        arrayList.add(ratingDialog.star1);
                    } else {
                        arrayList.add(ratingDialog.star1);
                        arrayList.add(ratingDialog.star2);
                        arrayList.add(ratingDialog.star3);
                        arrayList.add(ratingDialog.star4);
                        arrayList.add(ratingDialog.star5);
                    }
                    Dialog dialog = ratingDialog.dialog;
                    if (dialog != null) {
                        dialog.setOnCancelListener(new RatingCancelListener(onUserClicked, ratingDialog));
                    }
                    View view = ratingDialog.closeButton;
                    if (view != null) {
                        view.setOnClickListener(new RatingClickListener(ratingDialog, ratingConfig, fragmentActivity, onUserClicked));
                    }
                    Dialog dialog2 = ratingDialog.dialog;
                    if (dialog2 != null) {
                        dialog2.setOnDismissListener(new a9_2(onUserClicked, ratingDialog));
                    }
                }
            }
        } catch (Exception e) {
            // Any setup failure is printed and swallowed, so the preference writes below still
            // happen.
            e.printStackTrace();
        }
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        // Stores the start of today rather than the current moment, so every prompt on the same
        // day saves the same value.
        long time = DateUtils.getTodayStart().getTime();
        preferenceStore.getClass();
        PreferenceStore.putLong(time, "app_raise_show_time");
        // Example: with i = 2 the stored count becomes 3.
        PreferenceStore.putInt(i + 1, "in_app_review_state_times");
    }
}
