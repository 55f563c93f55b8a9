/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;


public interface ATAdSourceStatusListener {
    default void onAdSourceBiddingAttempt(ATAdInfo info) {}
    default void onAdSourceBiddingFilled(ATAdInfo info) {}
    default void onAdSourceBiddingFail(ATAdInfo info, AdError error) {}
    default void onAdSourceAttempt(ATAdInfo info) {}
    default void onAdSourceLoadFilled(ATAdInfo info) {}
    default void onAdSourceLoadFail(ATAdInfo info, AdError error) {}
}
