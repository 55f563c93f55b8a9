/*
 * Chooses and shows the splash open ad when invoked. It reads the splash, inter-bind and
 * native-bind flags from the config's AdEntity, asks AdSelector.selectBestPair for a scored
 * candidate, and records the attempt through AdShowTracker. A candidate scored zero or more is
 * dispatched at the OPEN placement with a SplashOpenListener, after onShown gets false. Otherwise
 * no fill is logged, the primary, secondary and fallback sources are marked dirty and onFinished
 * gets false.
 */
package ads.delegate;

import androidx.lifecycle.LifecycleOwnerKt;
import ads.mediation.AdController;
import model.AdPlacement;
import sources.FallbackSource;
import sources.PrimarySource;
import sources.SecondarySource;
import ads2.BaseAd;
import analytics.Analytics;
import app.ads5.AdSelector;
import app.callback.UiActionHandler;
import app.callbacks2.PlayerQueryAction;
import app.model.AdConfig;
import ads3.AdEntity;
import app.model.ProgressState;

import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashShowAction implements Function0 {
    public final UiActionHandler onFinished;
    public final ProgressState request;
    public final PlayerQueryAction onShown;
    public final String placement;
    public final SplashActivity activity;

    public SplashShowAction(ProgressState progressState, String str, PlayerQueryAction playerQueryAction, SplashActivity splashActivity, UiActionHandler uiActionHandler) {
        this.request = progressState;
        this.placement = str;
        this.onShown = playerQueryAction;
        this.activity = splashActivity;
        this.onFinished = uiActionHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AdTracker tracker = AdShowTracker.instance;
        ProgressState progressState = this.request;
        AdConfig adConfig = progressState.config;
        AdEntity adEntityD = adConfig.getAdEntity();
        // Each flag is true only when its field equals 1, and a missing AdEntity reads as 0, so
        // all three are false when the config has none.
        boolean z2 = (adEntityD != null ? adEntityD.getSplash() : 0) == 1;
        AdEntity adEntityD2 = adConfig.getAdEntity();
        boolean z3 = (adEntityD2 != null ? adEntityD2.getInterBind() : 0) == 1;
        AdEntity adEntityD3 = adConfig.getAdEntity();
        boolean z = (adEntityD3 != null ? adEntityD3.getNativeBind() : 0) == 1;
        Pair pairSelectBestPair = AdSelector.selectBestPair(z2, z3, z);
        AdController adController = pairSelectBestPair != null ? (AdController) pairSelectBestPair.getSecond() : null;
        String str = this.placement;
        // Tracking happens before the fill check, so no-fill attempts are reported too, with a
        // null ad.
        tracker.trackAdShow(str, adController, true);
        UiActionHandler uiActionHandler = this.onFinished;
        // A pair scored 0.0 passes and is shown, while a pair scored -0.5, or a null pair, falls
        // to the no-fill branch.
        if (pairSelectBestPair != null && ((Number) pairSelectBestPair.getFirst()).doubleValue() >= 0.0d) {
            PlayerQueryAction playerQueryAction = this.onShown;
            playerQueryAction.invoke(Boolean.FALSE);
            Object obj = pairSelectBestPair.getSecond();
            // Only BaseAd candidates log "ad_open" with their placement, and other AdController
            // types are shown without this event.
            if (obj instanceof BaseAd) {
                Analytics analytics = Analytics.INSTANCE;
                Analytics.logEvent("ad_open", String.valueOf(((BaseAd) obj).placement));
            }
            AdController adController2 = (AdController) obj;
            SplashOpenListener splashOpenListener = new SplashOpenListener(progressState, uiActionHandler);
            final AdPlacement adPlacement = AdPlacement.OPEN;
            final SplashActivity splashActivity = this.activity;
            // The config key, not the placement string, is passed on with the ad here.
            new DispatchNextAdRoutine(adController2, splashActivity, adConfig.key, adPlacement, splashOpenListener).dispatch();
        } else {
            Analytics analytics2 = Analytics.INSTANCE;
            Analytics.logNoFill(str);
            PrimarySource analyticsReporter = PrimarySource.INSTANCE;
            analyticsReporter.setDirty(true);
            SecondarySource.INSTANCE.setDirty(true);
            FallbackSource.INSTANCE.setDirty(true);
            // onFinished gets false on no fill, and onShown is never called on this path.
            uiActionHandler.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
