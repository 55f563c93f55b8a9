/*
 * Stores typed handles on one folder row, two text lines inside a clickable frame, so an adapter
 * can set texts and the click handler directly; the constructor keeps the four views as passed and
 * getRoot returns the outer layout.
 */
package com.dormerex.musicplayer.mp3.audio.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.frame.arch.view.shapeview.ShapeConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the folder list (layout_folder_item): the whole row is the click target (firstLayout).
 */
public final class LayoutFolderItemBinding implements ViewBinding {
    @NonNull public final ShapeConstraintLayout rootView;

    @NonNull public final ShapeConstraintLayout firstLayout;

    @NonNull public final AppCompatTextView titleView;

    @NonNull public final AppCompatTextView subtitleView;

    /**
     * All four views are marked non-null, so a folder row without any one of them cannot build
     * this binding.
     */
    public LayoutFolderItemBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout firstLayout, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
