/*
 * Holds typed references to one ad row's views so a list adapter can reach them without repeated
 * lookups; the constructor stores the three views as given, and getRoot hands back the outer
 * frame, the view the caller adds to its parent.
 */
package com.dormerex.musicplayer.mp3.audio.player.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView;

/**
 * Ad row of the song list (item_song_native_style): a frame holding the native ad view.
 */
public final class ItemSongNativeStyleBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final Native2StyleView nativeAd;

    @NonNull public final FrameLayout adContainer;

    /**
     * Every argument is non-null, so the native ad view and its container must be found before the
     * binding is built.
     */
    public ItemSongNativeStyleBinding(@NonNull FrameLayout rootView, @NonNull Native2StyleView nativeAd, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.nativeAd = nativeAd;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
