package com.dormerex.musicplayer.mp3.audio.player.views.faster;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The panel a fast scroller shows beside the list while dragging: a frame whose layout holds the
 * cover of the item at the drag position (id imgCover, looked up lazily by
 * app.discover.ProviderLambda case 1).
 */
public class FasterPanel extends FrameLayout {
    public FasterPanel(@NonNull Context context) {
        super(context);
    }

    public FasterPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FasterPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
