/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    private String adUnitId; private AdSize adSize; private AdListener listener; private OnPaidEventListener paidListener;
    protected BaseAdView(Context context) { super(context); }
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}
    public void setAdUnitId(String id) { adUnitId = id; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdSize(AdSize size) { adSize = size; }
    public AdSize getAdSize() { return adSize; }
    public void setAdListener(AdListener l) { listener = l; }
    public AdListener getAdListener() { return listener; }
    public void setOnPaidEventListener(OnPaidEventListener l) { paidListener = l; }
    public ResponseInfo getResponseInfo() { return null; }
    public void loadAd(AdRequest request) { AdListener l = listener; if (l != null) AdRequest.post(() -> l.onAdFailedToLoad(LoadAdError.noFill())); }
    public void pause() {}
    public void resume() {}
    public void destroy() { listener = null; }
}
