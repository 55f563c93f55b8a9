package app.ads5;

/**
 * The creative-parsing SDK's factory, created on first use: the report coroutines take it from
 * here to build the creative bundle of a shown ad.
 */
public final class LazyHolder {
    public static final uj.j_2<AdNetworkFactory> instance = new uj.j_2<>(() -> AdSdkInitializer.instance);

    private LazyHolder() {
    }
}
