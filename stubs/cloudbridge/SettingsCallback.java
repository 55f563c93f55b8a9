package cloudbridge;

/**
 * Stand-in for the Facebook SDK's callback of the Conversions API gateway ("cloudbridge") settings
 * request that app.bridge.ValueDispatcher sends; the stand-in request never answers.
 */
public class SettingsCallback {
}
