package app.ads5;

/**
 * An ad network's SDK initialiser as SdkInitializerRegistry hands it out (the splash listeners'
 * name for NetworkSdk); callers test it for the network's own initialiser type
 * (AnyThinkSdkInitializer).
 */
public interface SdkInitializer {
}
