/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.NoFill;

public class ATBannerView extends FrameLayout {
    private String placementId = "";
    private ATBannerListener listener;
    private ATAdSourceStatusListener sourceListener;
    private Map<String, Object> localExtra = new HashMap<>();
    public ATBannerView(Context context) { super(context); }
    public void setPlacementId(String id) { placementId = id; }
    public void setBannerAdListener(ATBannerListener l) { listener = l; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { sourceListener = l; }
    public void setLocalExtra(Map<String, Object> extra) { localExtra = extra; }
    public void loadAd() { ATBannerListener l = listener; if (l != null) NoFill.post(() -> l.onBannerFailed(NoFill.error())); }
    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false, false, null); }
    public void destroy() { listener = null; }
}
