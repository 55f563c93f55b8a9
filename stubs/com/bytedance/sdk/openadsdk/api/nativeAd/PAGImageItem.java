/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;


public class PAGImageItem {
    private final String url; private final int width, height;
    public PAGImageItem(int height, int width, String url) { this.height = height; this.width = width; this.url = url; }
    public String getImageUrl() { return url; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
