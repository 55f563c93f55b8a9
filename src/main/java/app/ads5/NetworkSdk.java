package app.ads5;

/**
 * An ad network's SDK as AdNetworkRegistry hands it out: its initialiser (InitTask), which callers
 * test for the network's own initialiser type (TradPlusSdkAdapter, AnyThinkSdkInitializer).
 */
public interface NetworkSdk extends SdkInitializer {
}
