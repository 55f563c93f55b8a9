/*
 * Deferred call that binds the home ad on a BannerOrNativeDelegate with the forced flag captured
 * at creation, returning Unit so it works as a Kotlin Function0.
 */
package ads.delegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadAdAction implements Function0 {
    public final BannerOrNativeDelegate delegate;
    public final boolean forced;

    public LoadAdAction(BannerOrNativeDelegate bannerOrNativeDelegate, boolean z) {
        this.delegate = bannerOrNativeDelegate;
        this.forced = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.delegate.bindHomeAd(this.forced);
        return Unit.INSTANCE;
    }
}
