/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.base.common;

import android.widget.ImageView;

public final class TPImageLoader {
    private static final TPImageLoader INSTANCE = new TPImageLoader();
    public static TPImageLoader getInstance() { return INSTANCE; }
    /** No network: the image view is left as it is. */
    public void loadImage(ImageView view, String url) {}
}
