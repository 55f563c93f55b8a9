/*
 * Stand-in for a custom TradPlus adapter base of the com.mitavio SDK, which no registry here serves:
 * the app's ads.tradplus.TradPlusInterstitialVAdapter extends it by name. It adds nothing.
 */
package com.mitavio.sdk.api.tradplusCustom;

public class InterstitialVAdapter {
}
