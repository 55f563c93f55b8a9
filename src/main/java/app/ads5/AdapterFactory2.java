/*
 * Loader whose shared DEFAULT instance, built with the value 5, turns each requested id into a
 * PrimaryAdLoader bound to the shared kindE cache.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class AdapterFactory2 extends AdLoaderBase {
    @NotNull
    public static final AdapterFactory2 DEFAULT = new AdapterFactory2(5);

    @Override
    public final BidNotifier createAdInstance(String str) {
        return new PrimaryAdLoader(str, AdKinds.kindE);
    }

    public AdapterFactory2(int i) {
        super(i);
    }
}
