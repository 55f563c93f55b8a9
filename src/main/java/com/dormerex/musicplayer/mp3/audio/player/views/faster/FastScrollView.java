package com.dormerex.musicplayer.mp3.audio.player.views.faster;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The container of a list's fast scroller: a plain frame whose sizes come from the app's
 * dimensions (app.common.DeferredInit kind 2 reads its track width lazily).
 */
public class FastScrollView extends FrameLayout {
    public FastScrollView(@NonNull Context context) {
        super(context);
    }

    public FastScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
