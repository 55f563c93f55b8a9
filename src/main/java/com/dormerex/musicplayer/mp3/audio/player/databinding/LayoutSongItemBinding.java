/*
 * Collects the views of one song row so an adapter can bind artwork, texts and the playing
 * animation and wire the action button without lookups per bind; the constructor stores the eight
 * views it is handed, and getRoot returns the outer linear layout, the view the list places.
 */
package com.dormerex.musicplayer.mp3.audio.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import com.airbnb.lottie.LottieAnimationView;
import com.frame.arch.view.shapeview.ShapeTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the song list (layout_song_item): artwork, playing animation, title, action button, duration and count.
 */
public final class LayoutSongItemBinding implements ViewBinding {
    /**
     * The outer layout that getRoot returns; container is a separate frame inside the row, not the
     * root.
     */
    @NonNull public final LinearLayout rootView;

    @NonNull public final FrameLayout container;

    @NonNull public final ImageFilterView artwork;

    /**
     * A Lottie view, so the adapter starts or stops its animation itself for the row being played.
     */
    @NonNull public final LottieAnimationView animation;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final ShapeTextView actionButton;

    @NonNull public final AppCompatTextView durationText;

    @NonNull public final AppCompatTextView countText;

    /**
     * Arguments follow the field order; all are marked non-null, so every one of the eight views
     * must be found first.
     */
    public LayoutSongItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ImageFilterView artwork, @NonNull LottieAnimationView animation, @NonNull AppCompatTextView titleText, @NonNull ShapeTextView actionButton, @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView countText) {
        this.rootView = rootView;
        this.container = container;
        this.artwork = artwork;
        this.animation = animation;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.durationText = durationText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
