/*
 * Loads and displays a TradPlus banner for one placement. loadAd hands off to BannerLoadCoroutine
 * when PreloadUtil reports the placement as cached. Otherwise it calls loadBanner, which sets up a
 * new TPBanner at 320 by 50, attaches listeners and starts loading. showInView launches
 * BannerShowCoroutine on the main dispatcher to place the banner. The placement id is kept so that
 * pause, hasNoAd and loadBanner can remove it from readyPlacements whenever the banner is not
 * ready.
 */
package app.ads5;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.open.banner.TPBanner;

import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BannerAdWrapper extends AdAdapter {

    public TPBanner banner;
    public String placement;
    /**
     * Set to 50 in loadBanner, matching the height in the custom params.
     */
    public float height;

    public double price;

    /**
     * Taken from the pcc0 load parameter, or empty when that entry is absent.
     */
    public String requestId;

    public BannerAdWrapper(AdEventCallback adEventCallback) {
        super(adEventCallback);
    }

    @Override 
    public final void loadAd(@NotNull String pid, boolean bidRequest, @NotNull HashMap params) {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        // With no application context, nothing is loaded and nothing is reported.
        if (context != null) {
            if (PreloadUtil.isCached(pid)) {
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BannerLoadCoroutine(context, pid, this, bidRequest, params, null));
            } else {
                // Direct loads pass no default config, so setDefaultConfig is skipped.
                loadBanner(pid, null, params);
            }
        }
    }

    @Override 
    public final boolean showInView(@NotNull FragmentActivity fragmentActivityRef, @NotNull ViewGroup viewGroup) {
        // Returns false only when there is no banner; readiness is not checked here, and true
        // means the show was scheduled, not completed.
        if (this.banner == null) {
            return false;
        }
        CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BannerShowCoroutine(this, viewGroup, null, 1));
        return true;
    }

    @Override 
    public final void destroy() {
        // The listener is cleared and the banner destroyed, and then the reference is dropped so
        // that hasNoAd reports true.
        TPBanner tPBanner = this.banner;
        if (tPBanner != null) {
            tPBanner.setAdListener(null);
        }
        TPBanner tPBanner2 = this.banner;
        if (tPBanner2 != null) {
            tPBanner2.onDestroy();
        }
        this.banner = null;
    }

    @Override 
    public final boolean hasNoAd() {
        TPBanner tPBanner = this.banner;
        // As a side effect, a banner that exists but is not ready has its placement withdrawn from
        // readyPlacements; the result is true when there is no banner or it is not ready.
        if (tPBanner != null && !tPBanner.isReady()) {
            removeCachedBanner();
        }
        TPBanner tPBanner2 = this.banner;
        return tPBanner2 == null || !tPBanner2.isReady();
    }

    @Override 
    public final void pause() {
        removeCachedBanner();
    }

    @Override 
    public final void resume() {
    }

    public final void loadBanner(String pid, String s, HashMap hashMap) {
        TradPlusSdkAdapter.PlacementSetup.applyNoMetaPlacement(pid);
        this.placement = pid;
        Object obj = hashMap.get("pcc0");
        this.requestId = obj != null ? obj.toString() : "";
        Context context = com.blankj.utilcode.util.Utils.getApp();
        if (context == null) {
            reportPlacementError(-10008, "ERROR_LOAD_NULL");
            return;
        }
        this.banner = new TPBanner(context);
        Unit unit = null;
        // A blank default config is treated like null, so only non-blank text reaches
        // setDefaultConfig.
        if (s != null) {
            if (kotlin.text.StringsKt.isBlank(s)) {
                s = null;
            }
            if (s != null) {
                TPBanner tPBanner = this.banner;
                if (tPBanner != null) {
                    tPBanner.setDefaultConfig(pid, s);
                }
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        // These custom params ask the SDK for a 320 by 50 banner.
        map.put("width", 320); map.put("height", 50);
        this.height = 50.0f;
        TPBanner tPBanner2 = this.banner;
        if (tPBanner2 != null) {
            tPBanner2.setCustomParams(map);
        }
        TPBanner tPBanner3 = this.banner;
        if (tPBanner3 != null) {
            tPBanner3.setAutoLoadCallback(true);
        }
        TPBanner tPBanner4 = this.banner;
        if (tPBanner4 != null) {
            tPBanner4.setAdListener(new TpBannerAdListener(pid, this));
        }
        TPBanner tPBanner5 = this.banner;
        if (tPBanner5 != null) {
            tPBanner5.setAllAdLoadListener(new NoOpBiddingListener());
        }
        TPBanner tPBanner6 = this.banner;
        // When the new banner is not ready, its placement is removed from readyPlacements before
        // the load starts.
        if (tPBanner6 != null && !tPBanner6.isReady()) {
            removeCachedBanner();
        }
        TPBanner tPBanner7 = this.banner;
        if (tPBanner7 != null) {
            tPBanner7.closeAutoShow();
        }
        TPBanner tPBanner8 = this.banner;
        if (tPBanner8 != null) {
            tPBanner8.loadAd(pid);
            unit = Unit.INSTANCE;
        }
        // unit stays null only when banner is null at this point, and in that case a -10008
        // placement error is reported.
        if (unit == null) {
            reportPlacementError(-10008, "ERROR_LOAD_NULL");
        }
    }

    public final void removeCachedBanner() {
        // Looks up the adapter registered under 22 and acts only when it is a TradPlusSdkAdapter;
        // otherwise nothing is removed.
        InitTask initTask = AdapterFactory3.INSTANCE.getAdapter(22);
        if (initTask instanceof TradPlusSdkAdapter) {
            TradPlusSdkAdapter tradPlusSdkAdapter = (TradPlusSdkAdapter) initTask;
            String str = this.placement;
            tradPlusSdkAdapter.readyPlacements.remove(str);
        }
    }

}
