/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.NoFill;

public class ATSplashAd {
    protected final Context context;
    protected final String placementId;
    protected Map<String, Object> localExtra = new HashMap<>();
    protected ATAdSourceStatusListener sourceListener;
    public void setLocalExtra(Map<String, Object> extra) { localExtra = extra; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { sourceListener = l; }
    public boolean isAdReady() { return false; }
    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false, false, null); }
    private ATSplashAdListener listener;
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) { this.context = context; this.placementId = placementId; this.listener = listener; }
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeout) { this(context, placementId, listener); }
    public void setAdListener(ATSplashAdListener l) { listener = l; }
    public void loadAd() { ATSplashAdListener l = listener; if (l != null) NoFill.post(() -> l.onNoAdError(NoFill.error())); }
    public void show(Activity activity, ViewGroup container) {}
    public void onDestory() { listener = null; }
}
