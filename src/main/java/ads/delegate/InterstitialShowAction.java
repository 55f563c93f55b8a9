/*
 * Runs one interstitial show request for a screen when invoked. It picks a candidate through
 * AdSelector.selectBestPair using the config's inter and native bind flags, and reports the
 * attempt through PageInterDelegate's tracker. A usable candidate is dispatched at the INTER
 * placement with an InterstitialAdListener. Otherwise the secondary and fallback sources are
 * marked dirty, no fill is logged and onResult gets false. The listener is built before selection
 * and wraps the same result callback either way.
 */
package ads.delegate;

import androidx.lifecycle.LifecycleOwnerKt;
import ads.mediation.AdController;
import model.AdPlacement;
import sources.FallbackSource;
import sources.SecondarySource;
import analytics.Analytics;
import app.ads5.AdSelector;
import app.model.AdConfig;
import app.model.AdConfig2;
import ads3.AdEntity;
import app.ui.base.BaseViewBindingActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterstitialShowAction implements Function0 {
    public final BaseViewBindingActivity<?, ?> owner;
    public final String placement;
    public final AdConfig2 request;
    public final Function1 onResult;

    public InterstitialShowAction(AdConfig2 adConfig2, Function1 function1, String str, BaseViewBindingActivity baseViewBindingActivity) {
        this.request = adConfig2;
        this.onResult = function1;
        this.placement = str;
        this.owner = baseViewBindingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AdTracker tracker = PageInterDelegate.INSTANCE;
        tracker.getClass();
        AdConfig2 adConfig2 = this.request;
        final Function1 function1 = this.onResult;
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener(adConfig2, function1);
        AdConfig adConfig = adConfig2.config;
        AdEntity adEntityD = adConfig.getAdEntity();
        // A missing AdEntity reads as 0, so the flag is set only when interBind is exactly 1;
        // nativeBind below is read the same way.
        boolean z = (adEntityD != null ? adEntityD.getInterBind() : 0) == 1;
        AdEntity adEntityD2 = adConfig.getAdEntity();
        // The first argument is fixed to false here, where SplashShowAction passes its splash
        // flag.
        Pair pairSelectBestPair = AdSelector.selectBestPair(false, z, (adEntityD2 != null ? adEntityD2.getNativeBind() : 0) == 1);
        AdController adController = pairSelectBestPair != null ? (AdController) pairSelectBestPair.getSecond() : null;
        String str = this.placement;
        // The attempt is tracked before the fill check, so no-fill requests are reported too, with
        // a null ad when no pair came back.
        tracker.trackAdShow(str, adController, true);
        // A candidate is usable only when its score is zero or more; a score of -1.0 takes the
        // no-fill branch just like a null pair.
        if (pairSelectBestPair != null && ((Number) pairSelectBestPair.getFirst()).doubleValue() >= 0.0d) {
            AdController adController2 = (AdController) pairSelectBestPair.getSecond();
            final AdPlacement adPlacement = AdPlacement.INTER;
            final BaseViewBindingActivity<?, ?> baseViewBindingActivity = this.owner;
            new DispatchNextAdRoutine(adController2, baseViewBindingActivity, str, adPlacement, interstitialAdListener).dispatch();
        } else {
            // Only the secondary and fallback sources are marked dirty on this path, while the
            // splash path also marks PrimarySource.
            SecondarySource.INSTANCE.setDirty(true);
            FallbackSource.INSTANCE.setDirty(true);
            Analytics analytics = Analytics.INSTANCE;
            Analytics.logNoFill(str);
            function1.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
