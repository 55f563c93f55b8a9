/*
 * Provides a shared TERTIARY instance of type 3 whose createAdInstance builds a BannerBidFactory
 * for the given unit id with AdKinds.kindB.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class TertiaryStrategy extends AdLoaderBase {

    @NotNull
    public static final TertiaryStrategy TERTIARY = new TertiaryStrategy(3);

    public TertiaryStrategy(int type) {
        super(type);
    }

    @Override
    public final BidNotifier createAdInstance(String adUnitId) {
        return new BannerBidFactory(adUnitId, AdKinds.kindB);
    }
}
