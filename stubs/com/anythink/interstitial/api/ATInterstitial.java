/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.NoFill;

public class ATInterstitial {
    protected final Context context;
    protected final String placementId;
    protected Map<String, Object> localExtra = new HashMap<>();
    protected ATAdSourceStatusListener sourceListener;
    public void setLocalExtra(Map<String, Object> extra) { localExtra = extra; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { sourceListener = l; }
    public boolean isAdReady() { return false; }
    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false, false, null); }
    private ATInterstitialListener listener;
    public ATInterstitial(Context context, String placementId) { this.context = context; this.placementId = placementId; }
    public void setAdListener(ATInterstitialListener l) { listener = l; }
    public void load() { ATInterstitialListener l = listener; if (l != null) NoFill.post(() -> l.onInterstitialAdLoadFail(NoFill.error())); }
    public void load(Context context) { load(); }
    public void show(Activity activity) {}
    public void show(Activity activity, String scenario) {}
}
