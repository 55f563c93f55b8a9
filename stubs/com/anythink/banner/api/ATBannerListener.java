/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
    default void onBannerLoaded() {}
    default void onBannerFailed(AdError error) {}
    default void onBannerClicked(ATAdInfo info) {}
    default void onBannerShow(ATAdInfo info) {}
    default void onBannerClose(ATAdInfo info) {}
    default void onBannerAutoRefreshed(ATAdInfo info) {}
    default void onBannerAutoRefreshFail(AdError error) {}
}
