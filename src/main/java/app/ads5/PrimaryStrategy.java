/*
 * Provides a shared PRIMARY instance of type 1 whose createAdInstance builds an AdFactory for the
 * given unit id with AdKinds.kindA.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class PrimaryStrategy extends AdLoaderBase {

    @NotNull
    public static final PrimaryStrategy PRIMARY = new PrimaryStrategy(1);

    public PrimaryStrategy(int type) {
        super(type);
    }

    @Override
    public final BidNotifier createAdInstance(String adUnitId) {
        return new AdFactory(adUnitId, AdKinds.kindA);
    }
}
