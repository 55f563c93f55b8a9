/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;


public class ATAdStatusInfo {
    private final boolean loading, ready;
    private final ATAdInfo topAdInfo;
    public ATAdStatusInfo(boolean loading, boolean ready, ATAdInfo topAdInfo) { this.loading = loading; this.ready = ready; this.topAdInfo = topAdInfo; }
    public boolean isLoading() { return loading; }
    public boolean isReady() { return ready; }
    public ATAdInfo getATTopAdInfo() { return topAdInfo; }
}
