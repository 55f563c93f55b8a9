/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;


public interface ATGDPRConsentDismissListener {
    void onDismiss(ConsentDismissInfo info);
    final class ConsentDismissInfo {}
}
