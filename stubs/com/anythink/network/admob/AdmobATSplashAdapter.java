/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.network.admob;


public class AdmobATSplashAdapter extends com.anythink.splashad.unitgroup.api.CustomSplashAdapter {
    private com.anythink.core.common.h.bt unitGroupInfo;
    @Override public com.anythink.core.common.h.bt getUnitGroupInfo() { return unitGroupInfo; }
}
