/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.banner;


public final class PAGBannerSize {
    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize(320, 50);
    public static final PAGBannerSize BANNER_W_300_H_250 = new PAGBannerSize(300, 250);
    public final int width, height;
    public PAGBannerSize(int width, int height) { this.width = width; this.height = height; }
}
