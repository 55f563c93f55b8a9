/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    default void onAdLoaded(boolean isTimeout) {}
    default void onAdLoadTimeout() {}
    default void onNoAdError(AdError error) {}
    default void onAdShow(ATAdInfo info) {}
    default void onAdClick(ATAdInfo info) {}
    default void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extraInfo) {}
}
