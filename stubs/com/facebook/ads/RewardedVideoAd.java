/*
 * Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends AdBase {
    public RewardedVideoAd(Context context, String placementId) { super(context, placementId); }
    public boolean show() { return false; }
}
