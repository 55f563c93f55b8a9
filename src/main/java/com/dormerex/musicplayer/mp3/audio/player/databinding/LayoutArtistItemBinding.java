/*
 * Keeps typed handles on one artist row so an adapter can fill the cover and both text lines and
 * hang click handling on content; the constructor only stores the five views it receives, and
 * getRoot returns the outer layout that the caller attaches.
 */
package com.dormerex.musicplayer.mp3.audio.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import com.frame.arch.view.shapeview.ShapeConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the artist list (layout_artist_item): the whole row is the click target (content).
 */
public final class LayoutArtistItemBinding implements ViewBinding {
    @NonNull public final ShapeConstraintLayout rootView;

    @NonNull public final ShapeConstraintLayout content;

    @NonNull public final ImageFilterView cover;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final AppCompatTextView subtitleText;

    /**
     * Parameters follow the field order; each is marked non-null, so every view must be resolved
     * before construction.
     */
    public LayoutArtistItemBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout content, @NonNull ImageFilterView cover, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.content = content;
        this.cover = cover;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
