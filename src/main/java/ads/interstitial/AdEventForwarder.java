/*
 * Serves both as a dependency factory and as an interstitial ad listener, and what the fields
 * first and second hold depends on that role: get() uses kind to build a SessionRepository (kind
 * 1) or a MainController (any other kind). TradPlus callbacks expect second to be a
 * TradPlusInterstitialAdapter and first a placement string, while AnyThink callbacks expect first
 * to be an AtInterstitialAdapter and second a placement string. Each callback turns SDK data into
 * report calls on that adapter. Load callbacks also share per-network placement sets in
 * AdNetworkRegistry, which make a repeated load report error -10009, and they launch report jobs
 * on GlobalScope.
 */
package ads.interstitial;

import kotlin.Result;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.h.bt;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.network.admob.AdmobATInterstitialAdapter;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;

import java.lang.reflect.Field;
import java.util.HashSet;

import kotlin.Unit;

import app.ads5.AdAdapter;
import app.ads5.AdEventCallback;
import app.ads5.AdNetworkRegistry;
import app.ads5.AdReportJob;
import app.ads5.AdType;
import app.ads5.AdUtils;
import app.ads5.AnyThinkSdkInitializer;
import app.ads5.AtInterstitialAdapter;
import app.ads5.CacheUtils;
import app.ads5.InitAdsJob;
import app.ads5.NetworkSdk;
import app.ads5.ReportCoroutine;
import app.ads5.TradPlusInterstitialAdapter;
import app.ads5.TradPlusSdkAdapter;
import app.bridge.ValueDispatcher;
import app.core.ProviderFactory;
import component.ComponentFactory;
import coroutine.internal.ListFilter;
import data.StateHolder;
import inject.InstanceFactory;
import inject.InstanceProvider;
import main.MainController;
import main.MainDataSource;
import main.MainDataSourceFactory;
import main.MainViewModel;
import kotlin.Result;
import sessions.SessionRepository;
import sessions.UuidGenerator;
import settings.SettingsProviderFactory;
import store.KeyValueStore;

public final class AdEventForwarder implements InstanceFactory, ComponentFactory, InterstitialAdListener, ATInterstitialListener {
    /**
     * Creates a kind-0 instance whose first is the given factory and whose second is a new map
     * from ValueDispatcher.
     */
    public AdEventForwarder(SettingsProviderFactory first) {
        kind = 0;
        second = ValueDispatcher.newSynchronizedMap();
        this.first = first;
    }
    /**
     * Read only by get(); the listener callbacks ignore it and go by the field types instead.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The caller must pass first and second of the types that the intended role casts them to, or
     * the casts in get() or the callbacks throw ClassCastException.
     */
    public AdEventForwarder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 1:
                // Both providers are resolved on every call, so each get() builds a new
                // repository.
                return new SessionRepository((Context) ((InstanceProvider) this.first).get(), (UuidGenerator) ((InstanceProvider) this.second).get());
            default:
                // The data source comes from a shared singleton holder, while first must be a
                // ProviderFactory and second a KeyValueStore.
                return new MainController(new ListFilter(), new StateHolder(), (MainDataSource) MainDataSourceFactory.InstanceHolder.INSTANCE.get(), (MainViewModel) ((ProviderFactory) this.first).get(), (KeyValueStore) this.second);
        }
    }

    @Override
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        ((TradPlusInterstitialAdapter) this.second).reportClicked();
    }

    @Override
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        ((TradPlusInterstitialAdapter) this.second).reportClosed();
    }

    @Override
    public final void onAdFailed(TPAdError tPAdError) {
        // A null error is reported as code 0 with a null message.
        int errorCode = tPAdError == null ? 0 : tPAdError.getErrorCode();
        String errorMsg = tPAdError == null ? null : tPAdError.getErrorMsg();
        TradPlusInterstitialAdapter adapter = (TradPlusInterstitialAdapter) this.second;
        adapter.reportPlacementError(errorCode, errorMsg);
    }

    @Override
    public final void onAdImpression(TPAdInfo tPAdInfo) {
        // Resumes the adapter before reporting the show, then reports ad info built from the ecpm
        // that onAdLoaded stored on the adapter.
        TradPlusInterstitialAdapter adapter = (TradPlusInterstitialAdapter) this.second;
        adapter.resume();
        adapter.reportShown();
        HashSet hashSet = CacheUtils.cache;
        adapter.reportAdInfo(CacheUtils.buildAdInfo(adapter.ecpm, tPAdInfo));
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo) {
        Object defaultPlacement = this.first;
        AdNetworkRegistry registry = AdNetworkRegistry.INSTANCE;
        // If the adapter registered under 22 is the TradPlus SDK adapter, its readyPlacements set
        // is checked for the placement held in first.
        NetworkSdk networkSdk = registry.getNetworkAdapter(22);
        TradPlusInterstitialAdapter adapter = (TradPlusInterstitialAdapter) this.second;
        if (networkSdk instanceof TradPlusSdkAdapter) {
            TradPlusSdkAdapter tradPlusSdkAdapter = (TradPlusSdkAdapter) networkSdk;
            if (tradPlusSdkAdapter.readyPlacements.contains((String) defaultPlacement)) {
                // A placement already marked ready gets only this error, and nothing else about
                // this load is reported.
                adapter.reportPlacementError(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        // A missing or empty adSourceId still signals onAdReady with the scenario, and then
        // reports error 3, so the listener sees both.
        if (TextUtils.isEmpty(tPAdInfo != null ? tPAdInfo.adSourceId : null)) {
            String scenario = adapter.scenario;
            AdEventCallback adEventCallback = adapter.listener;
            if (adEventCallback != null) {
                adEventCallback.onAdReady(scenario);
            }
            adapter.reportPlacementError(3, "load failed custom");
            return;
        }
        // The adapter's adUnitId is recorded, so a later load whose placement in first equals it
        // is rejected at the check above.
        NetworkSdk networkSdk2 = registry.getNetworkAdapter(22);
        if (networkSdk2 instanceof TradPlusSdkAdapter) {
            ((TradPlusSdkAdapter) networkSdk2).readyPlacements.add(adapter.adUnitId);
        }
        if (tPAdInfo != null) {
            Object priceResult;
            try {
                // The ecpm is stored on the adapter before it is reported, so onAdImpression can
                // reuse it; any exception from parsing or reporting is caught and printed, and the
                // load goes on.
                adapter.reportPrice(adapter.ecpm = CacheUtils.parseEcpm(tPAdInfo));
                priceResult = Unit.INSTANCE;
            } catch (Throwable th) {
                priceResult = new Result.Failure(th);
            }
            Throwable failure = priceResult instanceof Result.Failure ? ((Result.Failure) priceResult).exception : null;
            if (failure != null) {
                failure.printStackTrace();
            }
        }
        HashSet hashSet = CacheUtils.cache;
        String str = "";
        String str2;
        // A null info or a null network id becomes an empty string before it is converted to a
        // network code.
        if (tPAdInfo == null || (str2 = tPAdInfo.adNetworkId) == null) {
            str2 = "";
        }
        adapter.reportCode(CacheUtils.toNetworkCode(str2));
        kotlinx.coroutines.CoroutineScope coroutineContext = kotlinx.coroutines.GlobalScope.INSTANCE;
        // InitAdsJob runs on GlobalScope, so it is not cancelled with any screen and may finish
        // after this callback returns.
        kotlinx.coroutines.BuildersKt.launch(coroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitAdsJob(adapter, null));
        String placement = (String) defaultPlacement;
        String str3;
        if (tPAdInfo != null && (str3 = tPAdInfo.adNetworkId) != null) {
            str = str3;
        }
        int e = CacheUtils.toNetworkCode(str);
        String scenario = adapter.scenario;
        Object launchResult;
        try {
            // Queues a report with the placement, the interstitial type, the scenario and the
            // network code; a failure to launch is captured and dropped.
            launchResult = kotlinx.coroutines.BuildersKt.launch(coroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AdReportJob(placement, AdType.TYPE_INTER, scenario, e, null));
        } catch (Throwable th) {
            launchResult = new Result.Failure(th);
        }
    }

    @Override
    public final void onAdVideoEnd(TPAdInfo tPAdInfo) {
    }

    @Override
    public final void onAdVideoError(TPAdInfo tPAdInfo, TPAdError tPAdError) {
        // Unlike onAdFailed, a video error resumes the adapter and goes to reportLoadError rather
        // than reportPlacementError.
        TradPlusInterstitialAdapter adapter = (TradPlusInterstitialAdapter) this.second;
        adapter.resume();
        int errorCode = tPAdError == null ? 0 : tPAdError.getErrorCode();
        String errorMsg = tPAdError == null ? null : tPAdError.getErrorMsg();
        adapter.reportLoadError(errorCode, errorMsg);
    }

    @Override
    public final void onAdVideoStart(TPAdInfo tPAdInfo) {
    }

    @Override
    public final void onInterstitialAdClicked(ATAdInfo aTAdInfo) {
        ((AtInterstitialAdapter) this.first).reportClicked();
    }

    @Override
    public final void onInterstitialAdClose(ATAdInfo aTAdInfo) {
        ((AtInterstitialAdapter) this.first).reportClosed();
    }

    @Override
    public final void onInterstitialAdLoadFail(AdError adError) {
        AtInterstitialAdapter adapter = (AtInterstitialAdapter) this.first;
        // The adapter's loading state is reset before the error is reported.
        AdAdapter.resetLoading(adapter);
        // 100 is used when the error or its code is null or the code is not numeric: code "abc"
        // throws in parseInt and leaves 100, while "2001" gives 2001.
        int i = 100;
        if (adError != null) {
            try {
                String code = adError.getCode();
                if (code != null) {
                    i = Integer.parseInt(code);
                }
            } catch (Exception unused) {
            }
        }
        String desc = adError == null ? null : adError.getDesc();
        adapter.reportPlacementError(i, desc);
    }

    @Override
    public final void onInterstitialAdLoaded() {
        AtInterstitialAdapter adapter = (AtInterstitialAdapter) this.first;
        ATInterstitial aTInterstitial = adapter.ad;
        ATAdStatusInfo checkAdStatus;
        ATAdInfo aTAdInfo;
        // Uses the top ad from the current status; a null ad or status leaves the info null, which
        // ends at error 2 below.
        if (aTInterstitial != null && (checkAdStatus = aTInterstitial.checkAdStatus()) != null) {
            aTAdInfo = checkAdStatus.getATTopAdInfo();
        } else {
            aTAdInfo = null;
        }
        // ecpm becomes the reported revenue, and b is the price reported only for network firm id
        // 2.
        double ecpm = 0.0d;
        double b;
        if (aTAdInfo != null) {
            ecpm = aTAdInfo.getEcpm();
            if (AdUtils.toNetworkCode(aTAdInfo.getNetworkFirmId()) != 4) {
                // For any other network code, b stays 0 while ecpm keeps the SDK value.
                b = 0.0d;
            } else {
                // AdMob: read the price from the adapter's unit group info via reflection
                try {
                    Field declaredField = aTAdInfo.getClass().getDeclaredField("a");
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(aTAdInfo);
                    if (obj instanceof AdmobATInterstitialAdapter) {
                        bt unitGroupInfo = ((AdmobATInterstitialAdapter) obj).getUnitGroupInfo();
                        if (unitGroupInfo != null) {
                            Field declaredField2 = unitGroupInfo.getClass().getDeclaredField("M");
                            declaredField2.setAccessible(true);
                            ecpm = declaredField2.getDouble(unitGroupInfo);
                        } else {
                            ecpm = 0.0d;
                        }
                    } else {
                        ecpm = 0.0d;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    ecpm = 0.0d;
                }
                // The fallback chain is reflected price, then adapter.price, then an estimate for
                // the placement with bounds 10.5 and 100.5; the negated test also catches NaN. For
                // example, a reflected 0 and an adapter price of 0 lead to the estimate.
                if (!(ecpm > 0.0d)) {
                    ecpm = adapter.price;
                    if (!(ecpm > 0.0d)) {
                        ecpm = AdUtils.estimatePrice(aTAdInfo.getPlacementId(), 10.5d, 100.5d);
                    }
                }
                b = ecpm;
            }
        } else {
            b = ecpm;
        }
        // Revenue is reported before the repeat and rejection checks, so it is sent even for loads
        // that are rejected afterwards.
        adapter.reportRevenue(ecpm);
        AdNetworkRegistry registry = AdNetworkRegistry.INSTANCE;
        NetworkSdk networkAdapter = registry.getNetworkAdapter(26);
        if (networkAdapter instanceof AnyThinkSdkInitializer) {
            AnyThinkSdkInitializer initializer = (AnyThinkSdkInitializer) networkAdapter;
            // Here second holds the placement string that the AnyThink registry set under 26 is
            // checked against.
            if (initializer.loadedPlacements.contains((String) this.second)) {
                adapter.reportPlacementError(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        if (aTAdInfo != null) {
            // A rejected load reports a show error carrying extraInfo and then error 3, and its
            // placement is not recorded as loaded.
            if (AdUtils.shouldReject(aTAdInfo.getExtInfoMap())) {
                adapter.reportShowError(adapter.extraInfo);
                adapter.reportPlacementError(3, "load failed custom");
                return;
            }
            NetworkSdk networkAdapter2 = registry.getNetworkAdapter(26);
            if (networkAdapter2 instanceof AnyThinkSdkInitializer) {
                ((AnyThinkSdkInitializer) networkAdapter2).loadedPlacements.add(adapter.placementId);
            }
            // Only firm id 2 reports b, which is 0 unless the network-code-4 branch ran; every
            // other firm reports the SDK ecpm directly.
            if (aTAdInfo.getNetworkFirmId() == 2) {
                adapter.reportPrice(b);
            } else {
                adapter.reportPrice(aTAdInfo.getEcpm());
            }
            // The network code is reported before the loaded signal.
            adapter.reportCode(AdUtils.toNetworkCode(aTAdInfo.getNetworkFirmId()));
            adapter.reportLoaded();
            ATInterstitial aTInterstitial2 = adapter.ad;
            if (aTInterstitial2 != null) {
                int code = AdUtils.toNetworkCode(aTAdInfo.getNetworkFirmId());
                String extraInfo = adapter.extraInfo;
                Object launchResult;
                try {
                    // The report coroutine is launched only when the ad object exists, and a
                    // launch failure is captured and dropped.
                    launchResult = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReportCoroutine(aTInterstitial2, AdType.TYPE_INTER, extraInfo, code, null));
                } catch (Throwable th) {
                    launchResult = new Result.Failure(th);
                }
            }
        } else {
            adapter.reportPlacementError(2, "load failed");
        }
    }

    @Override
    public final void onInterstitialAdShow(ATAdInfo aTAdInfo) {
        AtInterstitialAdapter adapter = (AtInterstitialAdapter) this.first;
        adapter.reportShown();
        // The SDK info is converted by AdUtils.toJson before it is passed on as ad info.
        app.ads5.PricePoint json = AdUtils.toJson(aTAdInfo);
        adapter.reportAdInfo(json);
    }

    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo aTAdInfo) {
    }

    @Override
    public final void onInterstitialAdVideoError(AdError adError) {
        // Parses the code the same way as onInterstitialAdLoadFail, but skips the loading reset
        // and reports through reportLoadError.
        int i = 100;
        if (adError != null) {
            try {
                String code = adError.getCode();
                if (code != null) {
                    i = Integer.parseInt(code);
                }
            } catch (Exception unused) {
            }
        }
        String desc = adError == null ? null : adError.getDesc();
        AtInterstitialAdapter adapter = (AtInterstitialAdapter) this.first;
        adapter.reportLoadError(i, desc);
    }

    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo aTAdInfo) {
    }
}
