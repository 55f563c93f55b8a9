/*
 * Provides a shared SECONDARY instance of type 2 whose createAdInstance builds a SecondaryAdLoader
 * for the given unit id with AdKinds.kindC.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class SecondaryStrategy extends AdLoaderBase {

    @NotNull
    public static final SecondaryStrategy SECONDARY = new SecondaryStrategy(2);

    public SecondaryStrategy(int type) {
        super(type);
    }

    @Override
    public final BidNotifier createAdInstance(String adUnitId) {
        return new SecondaryAdLoader(adUnitId, AdKinds.kindC);
    }
}
