package com.mitavio.sdk.api.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Slot of a native ad layout that receives the network's media (image or video) view. A RelativeLayout: the
 * adapters lay the network's view out in it with RelativeLayout rules (NativeAdRenderer centres it).
 */
public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
