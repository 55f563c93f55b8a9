/*
 * Callback interface for ad units. It reports numeric values, counts, messages, flags, codes and
 * URLs, and it covers the load lifecycle from start and end to show failure (with a code and
 * text), click and close. Only the signatures are declared; all behavior lives in implementers.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

import admodel.AdConfig;

public interface AdCallback {
    void onValue(double d);

    void onCount(int i);

    void onMessage(String str);

    void onError(AdConfig adConfig);

    void onFlag(boolean z);

    void onValueCount(double d, int i);

    void onTag(String str);

    void onPair(String str, String str2);

    void onToggle(boolean z);

    void onValueText(double d, String str);

    void onCode(int i);

    void onLoadStart(@NotNull AdUnit adUnit, AdConfig adConfig);

    void onUrl(String str);

    void onLoadEnd(@NotNull AdUnit adUnit, AdConfig adConfig);

    void onShowFailed(@NotNull AdUnit adUnit, AdConfig adConfig, int i, String str);

    void onClick(AdConfig adConfig);

    void onClose(@NotNull AdUnit adUnit);
}
