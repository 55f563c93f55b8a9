/*
 * Singleton loader, built with the value 4, whose createAdInstance wraps each requested id in a
 * BannerAdapterFactory of kind AdKinds.kindD.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class AdapterFactory extends AdLoaderBase {

    @NotNull
    public static final AdapterFactory instance = new AdapterFactory(4);

    public AdapterFactory(int i) {
        super(i);
    }

    @Override
    public final BidNotifier createAdInstance(String str) {
        return new BannerAdapterFactory(str, AdKinds.kindD);
    }

}
