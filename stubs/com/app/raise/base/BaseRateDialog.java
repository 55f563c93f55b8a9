package com.app.raise.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import ratingadapter.RatingItemAdapter;
import ratingconfig.RatingConfig;

/**
 * Stand-in for the rate-us library's (com.app.raise, not served by any registry) base of the
 * star-rating sheet: the views a subclass binds, the five stars and the star click handler.
 */
public class BaseRateDialog {
    public LottieAnimationView animationView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView actionView;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public View buttonRow;
    public View closeButton;
    public RatingItemAdapter adapter;
    /** Number of stars picked, 0 before any click. */
    public int rating;

    /**
     * Shared by the five stars: lights the clicked star and the ones before it, and shows the
     * action row. The callback belongs to the app; the library only keeps it.
     */
    public class ClickHandler implements View.OnClickListener {
        public final RatingConfig config;
        public final Object callback;

        public ClickHandler(RatingConfig config, Object callback) {
            this.config = config;
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            ImageView[] stars = {star1, star2, star3, star4, star5};
            int picked = 0;
            for (int i = 0; i < stars.length; i++) {
                if (stars[i] == view) {
                    picked = i + 1;
                }
            }
            if (picked == 0) {
                return;
            }
            rating = picked;
            for (int i = 0; i < stars.length; i++) {
                if (stars[i] != null) {
                    stars[i].setSelected(i < picked);
                }
            }
            if (titleView != null) {
                titleView.setEnabled(true);
            }
            if (buttonRow != null) {
                buttonRow.setVisibility(View.VISIBLE);
            }
        }
    }
}
