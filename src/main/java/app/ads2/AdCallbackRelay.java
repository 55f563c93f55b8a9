/*
 * Forwards each ad event from the two callback interfaces to one target chosen at construction,
 * re-casting the target by kind on every call. Most events go to the target's listener; click,
 * show, close, load failure, price response and report type go to the target itself. onAdClosed
 * also launches a destroy coroutine on the main dispatcher unless the ad's type is 22. The two
 * consent callbacks ignore kind: onResultCallback updates and persists the consent fields in
 * GdprConsent, and both of them resume the waiting continuation.
 */
package app.ads2;


import kotlin.Result;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import com.anythink.core.api.NetTrafficeCallback;

import admodel.AdConfig;
import app.ads5.AdEventCallback;
import app.ads5.AdLoaderAdapter;
import app.ads5.CascadeAdapter;
import app.ads5.DestroyAdJob;
import app.ads5.DestroyBannerJob;
import app.ads5.AdUnit;
import app.ads5.PricePoint;

import kotlinx.coroutines.CancellableContinuation;


import kotlin.Result;

import prefs.PreferenceStore;

/**
 * Relays ad and consent callbacks to one target. When kind is 1 the target must be a
 * CascadeAdapter, and any other kind an AdUnit (AdLoaderAdapter, AdController). onErrorCallback and
 * onResultCallback instead cast the target to a CancellableContinuation. A relay therefore serves
 * only one of these families, and a mismatched target throws ClassCastException on the first
 * callback.
 */
public final class AdCallbackRelay implements NetTrafficeCallback, AdEventCallback {
    /**
     * Both fields are final and set only by the constructor, so which branch a relay takes never
     * changes during its life.
     */
    public final int kind;
    public final Object target;

    @Override
    public void onAdParamsReady(String str, String str2, double ecpm, int i) {
        // Only ecpm and the first string reach the listener; str2 and i are dropped.
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.onAdParams(ecpm, str);
                return;
            default:
                ((AdUnit) this.target).listener.onAdParams(ecpm, str);
                return;
        }
    }

    @Override
    public final void onAdReady(String str) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.onReady(str);
                return;
            default:
                ((AdUnit) this.target).listener.onReady(str);
                return;
        }
    }

    @Override
    public final void onAdStatusChanged(String str, int i, String str2, boolean z) {
        // Only the boolean z is forwarded; the string and int arguments are ignored.
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.onStatusChanged(z);
                return;
            default:
                ((AdUnit) this.target).listener.onStatusChanged(z);
                return;
        }
    }

    @Override
    public void setAdStatus(int status) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.setStatus(status);
                return;
            default:
                ((AdUnit) this.target).listener.setStatus(status);
                return;
        }
    }

    @Override
    public void setEcpm(double ecpm) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.setEcpm(ecpm);
                return;
            default:
                ((AdUnit) this.target).listener.setEcpm(ecpm);
                return;
        }
    }

    @Override
    public void setLoadState(int state) {
        // Unlike the setters above, this calls setReportType on the target itself rather than on
        // its listener.
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).setReportType(state);
                return;
            default:
                ((AdUnit) this.target).setReportType(state);
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        // onClose runs first, then a destroy job is launched on GlobalScope with the main
        // dispatcher. The job is not tied to any lifecycle scope and runs after this method
        // returns. The kind-1 branch uses DestroyAdJob and the default branch uses
        // DestroyBannerJob.
        switch (this.kind) {
            case 1:
                CascadeAdapter cascadeAdapter = (CascadeAdapter) this.target;
                cascadeAdapter.onClose();
                // An adType of 22 skips the destroy job, so after closing the ad object stays as
                // it is.
                if (cascadeAdapter.adInfo.adType != 22) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DestroyAdJob(cascadeAdapter, null));
                    return;
                }
                return;
            default:
                AdUnit adLoaderAdapter = (AdUnit) this.target;
                adLoaderAdapter.onClose();
                if (adLoaderAdapter.adInfo.adType != 22) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DestroyBannerJob(adLoaderAdapter, null));
                    return;
                }
                return;
        }
    }

    @Override
    public void reportAdLoaded(String str, int i, String str2) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.reportLoaded(str);
                return;
            default:
                ((AdUnit) this.target).listener.reportLoaded(str);
                return;
        }
    }

    public AdCallbackRelay(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).onClick();
                return;
            default:
                ((AdUnit) this.target).onClick();
                return;
        }
    }

    @Override
    public final void onAdDismissed() {
        // Only onClose runs here; no destroy job is launched, unlike onAdClosed.
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).onClose();
                return;
            default:
                ((AdUnit) this.target).onClose();
                return;
        }
    }

    @Override
    public void onAdDisplayed(String str, int i, String str2, boolean z) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.onDisplayed(z);
                return;
            default:
                ((AdUnit) this.target).listener.onDisplayed(z);
                return;
        }
    }

    @Override
    public void onShowFailed(int i, String str, String str2) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.onFailedToShow(str, str2);
                return;
            default:
                ((AdUnit) this.target).listener.onFailedToShow(str, str2);
                return;
        }
    }

    @Override
    public final void onAdFailed(int i, String str) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).failLoad(i, String.valueOf(str));
                return;
            default:
                ((AdUnit) this.target).failLoad(i, String.valueOf(str));
                return;
        }
    }

    @Override
    public final void onAdInfoReceived(PricePoint pricePoint) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).applyResponse(pricePoint);
                return;
            default:
                ((AdUnit) this.target).applyResponse(pricePoint);
                return;
        }
    }

    @Override
    public final void onAdLoaded(String str) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.onLoaded(str);
                return;
            default:
                ((AdUnit) this.target).listener.onLoaded(str);
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).onShow();
                return;
            default:
                ((AdUnit) this.target).onShow();
                return;
        }
    }

    @Override
    public final void onErrorCallback(String str) {
        // Kind is not checked, and the message is discarded. Because Result is an inline class,
        // the plain Boolean passed to resumeWith is the success form, so the suspended caller
        // receives false. A continuation can be resumed only once, so each relay should get only
        // one of onErrorCallback and onResultCallback.
        Result.Companion companion = Result.Companion;
        ((CancellableContinuation) this.target).resumeWith(Boolean.FALSE);
    }

    @Override
    public void onLoadError(int errorCode, String errorMsg, String json) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.onLoadError(errorCode);
                return;
            default:
                ((AdUnit) this.target).listener.onLoadError(errorCode);
                return;
        }
    }

    @Override
    public void onLoadFailed(int errorCode, String errorMsg) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).failLoad(errorCode, String.valueOf(errorMsg));
                return;
            default:
                ((AdUnit) this.target).failLoad(errorCode, String.valueOf(errorMsg));
                return;
        }
    }

    @Override
    public void onLoadStarted() {
        // This calls onShow on the target, then passes the configured price to onPriceUpdate, but
        // only when adType is 11 or 6.
        switch (this.kind) {
            case 1:
                // The CascadeAdapter is held in an AdUnit variable, so this branch only compiles
                // if CascadeAdapter is an AdUnit subtype.
                AdUnit adUnit = (CascadeAdapter) this.target;
                adUnit.onShow();
                AdConfig adConfig = adUnit.adInfo;
                int i = adConfig.adType;
                if (i == 11 || i == 6) {
                    adUnit.onPriceUpdate(adConfig.price);
                    return;
                }
                return;
            default:
                AdUnit adUnit2 = (AdUnit) this.target;
                adUnit2.onShow();
                AdConfig adConfig2 = adUnit2.adInfo;
                int i2 = adConfig2.adType;
                if (i2 == 11 || i2 == 6) {
                    adUnit2.onPriceUpdate(adConfig2.price);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResultCallback(boolean z) {
        GdprConsent.consentGiven = z;
        // The value read here is overwritten on both branches below.
        int intValue = GdprConsent.consentState;
        // Consent is stored as 1 when given and 2 when refused, and GdprConsent's static
        // initializer defaults to 0 when nothing is stored. For example, z = false writes 2; on
        // the next start consentGiven is then (2 == 1), which is false.
        if (z) {
            intValue = 1;
        } else {
            intValue = 2;
        }
        GdprConsent.consentState = intValue;
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        Integer valueOf = Integer.valueOf(intValue);
        // This is the same key the GdprConsent static initializer reads, so the choice survives a
        // process restart.
        String key = "ShX3XCLFMcpnyYaH";
        preferenceStore.getClass();
        PreferenceStore.putInt(valueOf.intValue(), key);
        Boolean result = Boolean.valueOf(z);
        Result.Companion companion = Result.Companion;
        ((CancellableContinuation) this.target).resumeWith(result);
    }

    @Override
    public void onRevenueReported(double ecpm, int revenueType) {
        switch (this.kind) {
            case 1:
                ((CascadeAdapter) this.target).listener.onRevenue(ecpm, revenueType);
                return;
            default:
                ((AdUnit) this.target).listener.onRevenue(ecpm, revenueType);
                return;
        }
    }

    @Override
    public void onRevenueUpdated(double ecpm) {
        // The ecpm goes to the target's ad config together with the target's reportData, bypassing
        // the listener.
        switch (this.kind) {
            case 1:
                AdUnit adUnit = (CascadeAdapter) this.target;
                adUnit.adInfo.reportRevenue(ecpm, adUnit.reportData);
                return;
            default:
                AdUnit adUnit2 = (AdUnit) this.target;
                adUnit2.adInfo.reportRevenue(ecpm, adUnit2.reportData);
                return;
        }
    }
}
