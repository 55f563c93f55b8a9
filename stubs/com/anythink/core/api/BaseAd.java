/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;


/** A network ad object handed back with a bidding result. */
public abstract class BaseAd {
    public void destroy() {}
}
