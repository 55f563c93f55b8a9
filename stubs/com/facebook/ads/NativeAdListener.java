/*
 * Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.facebook.ads;


public interface NativeAdListener extends AdListener {
    default void onMediaDownloaded(Ad ad) {}
}
